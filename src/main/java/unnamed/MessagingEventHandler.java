/*
 * Event handler that, for each event, calls g() on the outer FirebaseMessaging of its held
 * FirebaseMessaging.a, but only when that object's b() returns true.
 */
package unnamed;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingEventHandler implements EventHandler {
  public final FirebaseMessaging.a messaging;

  public MessagingEventHandler(FirebaseMessaging.a messaging) {
    this.messaging = messaging;
  }

  @Override
  public void handle(Event event) {
    FirebaseMessaging.a current = this.messaging;
    if (current.b()) {
      current.this$0.g();
    }
  }
}
