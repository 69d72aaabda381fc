/*
 * A content category that exposes only its string id.
 */
package se.ixdelio.core.content;

public interface Category {

    String getId();
}
