package se.ixdelio.remoteconfig;

/**
 * Topic names are the MD5 of a template with {IMDB} replaced by the id's digits.
 */
public final class TopicSettings {

    public String topicTemplate;

    public String secondTopicTemplate;

    /** Items subscribed by extension: only the first this many of a list are stored. */
    public int maxAutoSubscriptions;
}
