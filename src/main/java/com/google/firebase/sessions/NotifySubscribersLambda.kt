/*
 * Looks up the registered subscribers and calls onSessionChanged on each with a new SessionDetails
 * built from the stored session id.
 */
package com.google.firebase.sessions

import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber

/**
 * Passes the current session id to every registered session subscriber.
 */
internal class NotifySubscribersLambda(
    private val currentSessionId: String,
) {
    suspend operator fun invoke() {
        // The subscriber map is read on every call, so a subscriber registered after this call is
        // not notified by it.
        val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers().values
        for (subscriber in subscribers) {
            subscriber.onSessionChanged(SessionSubscriber.SessionDetails(currentSessionId))
            subscriber.sessionSubscriberName.toString()
        }
    }
}
