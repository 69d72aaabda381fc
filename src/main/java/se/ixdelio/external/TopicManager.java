/*
 * Subscribes and unsubscribes the device for two Firebase Cloud Messaging topics per item; each
 * topic name is built from the item's IMDb id with a configured template and then MD5-hashed.
 * Every operation is a chain. The first topic call succeeds, a listener calls back into this
 * manager, the manager handles the second topic, and only after both succeed does it update
 * SubscriptionStore, notify the PlayerController and optionally show a toast. Only success
 * listeners are attached, so a failure at either step ends the chain with no store change.
 */
package se.ixdelio.external;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import se.ixdelio.base.database.dao.SubscriptionStore;
import se.ixdelio.core.content.model.item.ItemModel;
import se.ixdelio.core.log.Logger;
import se.ixdelio.mobile.AppComponents;
import se.ixdelio.mobile.MobileApplication;
import se.ixdelio.player.PlayerController;
import se.ixdelio.util.StringUtils;

public class TopicManager {

    private final AppComponents app;

    public TopicManager(AppComponents appComponents) {
        app = appComponents;
    }

    /**
     * Drops the first two characters of the id and puts the rest in place of every {IMDB} in
     * topicTemplate, so an id like tt0123456 supplies 0123456. Ids shorter than two characters
     * make substring throw.
     */
    private String getMd5Topic(String imdb) {
        return StringUtils.md5(app.getApiClient().getValue().topicSettings.topicTemplate.replace("{IMDB}",
                                                                                 imdb.substring(
                                                                                         2)));
    }

    /**
     * Uses the same derivation as getMd5Topic but starts from secondTopicTemplate, so both topic
     * names come from the same id.
     */
    private String getMd5TopicSecond(String imdb) {
        return StringUtils.md5(app.getApiClient().getValue().topicSettings.secondTopicTemplate.replace("{IMDB}",
                                                                                 imdb.substring(
                                                                                         2)));
    }

    /**
     * Starts the unsubscribe chain with the first topic; TopicUnsubscribeListener passes both
     * topic names on to onUnsubscribed.
     */
    public void unsubscribe(String imdbId, String message) {
        String topic = getMd5Topic(imdbId);
        String secondTopic = getMd5TopicSecond(imdbId);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnSuccessListener(new TopicUnsubscribeListener(this, topic, secondTopic, imdbId, message));
    }

    /**
     * Runs once the first topic has been left. It leaves the second topic and only then removes
     * the item from SubscriptionStore, shows the message and tells the controller. The trailing
     * Void argument is not read.
     */
    public void onUnsubscribed(String topic,
                               String returnTopic,
                               String imdb,
                               String message,
                               Void v) {
        Logger.log("md5Topic unsub success: " + topic);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(returnTopic).addOnSuccessListener(ignored -> {
            // The application and controller are looked up when the second step succeeds, not when
            // the chain began.
            Application application = app.getEnvironment().getApplication();
            Context context = application.getApplicationContext();
            PlayerController controller = ((MobileApplication) application).getComponent().getPlayerController();
            SubscriptionStore.remove(context, imdb, true);
            if (!TextUtils.isEmpty(message)) {
                // A null or empty message shows no toast.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            controller.onTopicUnsubscribed(app.getApiClient(),
                                    app.getShareClient(),
                                    app.getBandwidthMonitor());
            Logger.log("md5TopicSecond unsub success: " + returnTopic);
        });
    }

    /**
     * Second step of subscribe: the first topic is joined, so this joins secondTopic and hands
     * everything to onSubscribeComplete through TopicSubscribeListener. Only secondTopic travels
     * on, so the completion log names the second topic.
     */
    public void onSubscribed(String topic, String secondTopic, SubscribeMode subscribeMode, ItemModel itemModel, int index, int total, String message, Void v) {
        Logger.log("md5Topic sub success: " + topic);
        FirebaseMessaging.getInstance().subscribeToTopic(secondTopic).addOnSuccessListener(new TopicSubscribeListener(this, subscribeMode, itemModel, secondTopic, index, total, message));
    }

    /**
     * index and total pass through both steps unchanged; only the AUTO_BY_EXT branch of
     * onSubscribeComplete reads them.
     */
    public void subscribe(SubscribeMode subscribeMode, ItemModel itemModel, int index, int total, String message) {
        String topic = getMd5Topic(itemModel.getImdbId());
        String secondTopic = getMd5TopicSecond(itemModel.getImdbId());
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnSuccessListener(new TopicSubscribeStepListener(this,
                                                                       topic,
                                                                       secondTopic,
                                                                       subscribeMode,
                                                                       itemModel,
                                                                       index,
                                                                       total,
                                                                       message));
    }

    /**
     * Final step, reached after both topics are joined. The mode chooses how the item is stored
     * and which controller callback fires; MANUAL and AUTO differ only in the callback and the log
     * text.
     */
    public void onSubscribeComplete(SubscribeMode mode,
                                    ItemModel item,
                                    String topic,
                                    int index,
                                    int total,
                                    String message,
                                    Void v) {
        Application application = app.getEnvironment().getApplication();
        Context context = application.getApplicationContext();
        PlayerController controller = ((MobileApplication) application).getComponent().getPlayerController();
        switch (mode) {
            case MANUAL:
                SubscriptionStore.add(context, item);
                controller.onManualSubscribed(app.getApiClient(), app.getShareClient(), app.getBandwidthMonitor());
                Logger.log("md5TopicSecond sub manual success: " + topic);
                break;
            case AUTO:
                SubscriptionStore.add(context, item);
                controller.onAutoSubscribed(app.getApiClient(), app.getShareClient(), app.getBandwidthMonitor());
                Logger.log("md5TopicSecond sub auto success: " + topic);
                break;
            case AUTO_BY_EXT:
                SubscriptionStore.addByExtension(context, app.getApiClient().getValue().topicSettings, item, index,
                                     total);
                controller.onAutoByExtSubscribed(app.getApiClient(), app.getShareClient(), app.getBandwidthMonitor());
                Logger.log("md5TopicSecond sub auto by ext success: " + topic);
                break;
        }
        // The toast follows the store and controller updates for every mode; a null or empty
        // message skips it.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * How a subscription was started; onSubscribeComplete uses it to pick the store call and the
     * controller event.
     */
    public enum SubscribeMode {
        MANUAL,
        AUTO,
        AUTO_BY_EXT
    }
}
