/*
 * A component factory that assembles a DefaultHeartBeatController from the container. It supplies
 * the Context, the FirebaseApp's persistence key, the set of HeartBeatConsumer components, a
 * provider of UserAgentPublisher, and an Executor.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

public final class HeartBeatControllerFactory implements ComponentFactory {
    /**
     * Qualified key under which the container is asked for the Executor the controller receives.
     */
    public final Qualified executorKey;

    public HeartBeatControllerFactory(Qualified qualified) {
        this.executorKey = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new DefaultHeartBeatController((Context) componentContainer.get((Class)Context.class), ((FirebaseApp) componentContainer.get(FirebaseApp.class)).getPersistenceKey(), componentContainer.setOf(HeartBeatConsumer.class), componentContainer.getProvider((Class)UserAgentPublisher.class), (Executor) componentContainer.get(this.executorKey));
    }
}
