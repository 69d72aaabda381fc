/*
 * Success listener for leaving the first topic. It forwards that topic, the second topic, the IMDb
 * id and the toast message to TopicManager.onUnsubscribed, which then leaves the second topic.
 */
package se.ixdelio.external;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TopicUnsubscribeListener implements OnSuccessListener {

    private final TopicManager manager;
    private final String topic;
    private final String secondTopic;
    private final String imdbId;
    private final String message;

    public TopicUnsubscribeListener(TopicManager manager,
                                    String topic,
                                    String secondTopic,
                                    String imdbId,
                                    String message) {
        this.manager = manager;
        this.topic = topic;
        this.secondTopic = secondTopic;
        this.imdbId = imdbId;
        this.message = message;
    }

    @Override
    public final void onSuccess(Object o) {
        // secondTopic arrives in onUnsubscribed as returnTopic, the topic that method leaves next.
        manager.onUnsubscribed(topic, secondTopic, imdbId, message, (Void) o);
    }
}
