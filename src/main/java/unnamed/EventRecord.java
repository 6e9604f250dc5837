/*
 * Immutable pair of an event type and a timestamp, returned through the a and b overrides of its
 * base class.
 */
package unnamed;

public final class EventRecord extends com.google.android.play.integrity.internal.f {
	public final int eventType;
	public final long eventTimestamp;

	public EventRecord(int eventType, long eventTimestamp) {
		this.eventType = eventType;
		this.eventTimestamp = eventTimestamp;
	}

	@Override public final int a() { return eventType; }
	@Override public final long b() { return eventTimestamp; }

	/**
	 * Equal to any f whose a() and b() match these fields, not only to another EventRecord.
	 */
	@Override public final boolean equals(Object o) {
		if (o == this) return true;
		else if (o instanceof com.google.android.play.integrity.internal.f) {
			com.google.android.play.integrity.internal.f ef = (com.google.android.play.integrity.internal.f) o;
			return eventType == ef.a() && eventTimestamp == ef.b();
		} else return false;
	}

	/**
	 * The long is folded to an int by XORing its high and low halves. Example: type 1 with
	 * timestamp 0 gives ((1 ^ 1000003) * 1000003) ^ 0.
	 */
	@Override public final int hashCode() { return ((eventType ^ 1_000_003) * 1_000_003) ^ (int)(eventTimestamp ^ (eventTimestamp >>> 32)); }
	@Override public final String toString() { return "EventRecord{eventType=" + eventType + ", eventTimestamp=" + eventTimestamp + "}"; }
}
