/*
 * Success listener for the first topic subscription started by TopicManager.subscribe. It carries
 * both topic names together with the mode, item, index, total and message, so that onSubscribed
 * can start the second subscription. The fields are declared after the constructor, but each is
 * final and assigned once there.
 */
package se.ixdelio.external;

import com.google.android.gms.tasks.OnSuccessListener;

import se.ixdelio.core.content.model.item.ItemModel;

public final class TopicSubscribeStepListener implements OnSuccessListener {

    public TopicSubscribeStepListener(TopicManager manager,
                                      String topic,
                                      String secondTopic,
                                      TopicManager.SubscribeMode mode,
                                      ItemModel item,
                                      int index,
                                      int total,
                                      String message) {
        this.topic = topic;
        this.manager = manager;
        this.secondTopic = secondTopic;
        this.mode = mode;
        this.item = item;
        this.index = index;
        this.total = total;
        this.message = message;
    }

    private final TopicManager manager;
    private final String topic;
    private final String secondTopic;
    private final TopicManager.SubscribeMode mode;
    private final ItemModel item;
    private final int index;
    private final int total;
    private final String message;

    @Override
    public final void onSuccess(Object o) {
        // The argument order differs from the constructor: the topic names come first here, then
        // the mode and the item.
        manager.onSubscribed(topic, secondTopic, mode, item, index, total, message, (Void) o);
    }
}
