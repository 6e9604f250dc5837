/*
 * Immutable model for one purchased subscription row. The fragment fills a Builder from a Play
 * purchase and, when found, the product details. build then copies the builder's fields into final
 * fields, which the row's data binding reads through the getters.
 */
package cz.belremex.quiltcat.ui.shop;

import androidx.annotation.NonNull;

import java.util.Date;

import org.jetbrains.annotations.Contract;

public class UiPurchase {

	public final String orderId;
	public final String productId;
	public final Date date;
	public final int quantity;
	public final boolean acknowledged;
	public final boolean autoRenewing;
	public final String name;
	public final String description;

	/**
	 * Values are copied at build time, so later builder changes do not affect this instance. The
	 * Date is shared by reference, not copied.
	 */
	public UiPurchase(@NonNull Builder builder) {
		orderId = builder.orderId;
		productId = builder.productId;
		date = builder.date;
		quantity = builder.quantity;
		acknowledged = builder.acknowledged;
		autoRenewing = builder.autoRenewing;
		name = builder.name;
		description = builder.description;
	}

	@NonNull
	@Contract(" -> new")
	public static Builder builder() {
		return new Builder();
	}

	public Date getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getProductId() {
		return productId;
	}

	public int getQuantity() {
		return quantity;
	}

	public boolean isAcknowledged() {
		return acknowledged;
	}

	public boolean isAutoRenewing() {
		return autoRenewing;
	}

	/**
	 * Fields that are never set keep Java defaults: null strings and date, quantity 0 and false
	 * flags. name and description stay null when no product details were found.
	 */
	public static class Builder {
		public String orderId;
		public String productId;
		public Date date;
		public int quantity;
		public boolean acknowledged;
		public boolean autoRenewing;
		public String name;
		public String description;

		public Builder() {

		}

		@NonNull
		@Contract(" -> new")
		public UiPurchase build() {
			return new UiPurchase(this);
		}

		public Builder setDate(Date date) {
			this.date = date;
			return this;
		}

		public Builder setDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder setIsAcknowledged(boolean acknowledged) {
			this.acknowledged = acknowledged;
			return this;
		}

		public Builder setIsAutoRenewing(boolean autoRenewing) {
			this.autoRenewing = autoRenewing;
			return this;
		}

		public Builder setName(String name) {
			this.name = name;
			return this;
		}

		public Builder setOrderId(String orderId) {
			this.orderId = orderId;
			return this;
		}

		public Builder setProductId(String productId) {
			this.productId = productId;
			return this;
		}

		public Builder setQuantity(int quantity) {
			this.quantity = quantity;
			return this;
		}

	}

}
