/*
 * Success listener for the second topic subscription. It holds the arguments captured by
 * TopicManager.onSubscribed and forwards them to onSubscribeComplete. Here topic is the second
 * topic name, so completion logs report that topic.
 */
package se.ixdelio.external;

import com.google.android.gms.tasks.OnSuccessListener;

import se.ixdelio.core.content.model.item.ItemModel;

public final class TopicSubscribeListener implements OnSuccessListener {
    private final TopicManager manager;
    private final TopicManager.SubscribeMode mode;
    private final ItemModel item;
    private final String topic;
    private final int index;
    private final int total;
    private final String message;

    public TopicSubscribeListener(TopicManager manager,
                                  TopicManager.SubscribeMode mode,
                                  ItemModel item,
                                  String topic,
                                  int index,
                                  int total,
                                  String message) {
        this.manager = manager;
        this.mode = mode;
        this.item = item;
        this.topic = topic;
        this.index = index;
        this.total = total;
        this.message = message;
    }

    @Override
    public final void onSuccess(Object o) {
        // The raw OnSuccessListener delivers an Object, which is cast to Void; a topic
        // subscription task completes with a null result. The cast value is passed along but not
        // read by onSubscribeComplete.
        manager.onSubscribeComplete(mode, item, topic, index, total, message, (Void) o);
    }
}
