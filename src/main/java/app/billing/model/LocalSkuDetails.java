/*
 * Describes stored SKU details and supplies Impl, an immutable value that holds six non-null
 * strings. The interface exposes only the JSON and the price, while Impl also offers getters for
 * the SKU, type, title and description. Equality and hashing cover all six fields, and toString
 * prints them as an indented block.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public interface LocalSkuDetails {

    public static final class Impl implements LocalSkuDetails {
        private final String description;
        private final String json;
        private final String price;
        private final String sku;
        private final String title;
        private final String type;

        /**
         * Throws for a null in any argument, with the message naming that argument, so every field
         * is non-null after construction.
         */
        public Impl(String sku, String json, String type, String title, String description, String price) {
            Intrinsics.checkParameterIsNotNull(sku, "sku");
            Intrinsics.checkParameterIsNotNull(json, "json");
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(description, "description");
            Intrinsics.checkParameterIsNotNull(price, "price");
            this.sku = sku;
            this.json = json;
            this.type = type;
            this.title = title;
            this.description = description;
            this.price = price;
        }

        @Override // app.billing.model.LocalSkuDetails
        public String getPrice() {
            return this.price;
        }

        /**
         * Not part of the interface, so code that holds a LocalSkuDetails must cast to Impl to
         * read it.
         */
        public String getSku() {
            return this.sku;
        }

        @Override // app.billing.model.LocalSkuDetails
        public String getJson() {
            return this.json;
        }

        public String getType() {
            return this.type;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDescription() {
            return this.description;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Impl)) {
                return false;
            }
            Impl impl = (Impl) obj;
            // Two Impls are equal only when all six strings match, compared in the order sku,
            // json, type, title, description, price; equality stops at the first mismatch.
            return Intrinsics.areEqual(getSku(), impl.getSku()) && Intrinsics.areEqual(getJson(), impl.getJson()) && Intrinsics.areEqual(getType(), impl.getType()) && Intrinsics.areEqual(getTitle(), impl.getTitle()) && Intrinsics.areEqual(getDescription(), impl.getDescription()) && Intrinsics.areEqual(getPrice(), impl.getPrice());
        }

        @Override
        public int hashCode() {
            String sku = getSku();
            int priceHash = 0;
            // Folds the six hashes as
            // ((((sku*31+json)*31+type)*31+title)*31+description)*31+price, with 0 for a null, and
            // lets int overflow wrap. For example, sku "a" (hash 97) with the other five strings
            // empty gives 97*31^5 = 2777027647, which wraps to -1517939649. The null branches
            // never fire here, because the constructor rejects nulls.
            int hashCode = (sku != null ? sku.hashCode() : 0) * 31;
            String json = getJson();
            int hashCode2 = (hashCode + (json != null ? json.hashCode() : 0)) * 31;
            String type = getType();
            int hashCode3 = (hashCode2 + (type != null ? type.hashCode() : 0)) * 31;
            String title = getTitle();
            int hashCode4 = (hashCode3 + (title != null ? title.hashCode() : 0)) * 31;
            String description = getDescription();
            int hashCode5 = (hashCode4 + (description != null ? description.hashCode() : 0)) * 31;
            String price = getPrice();
            if (price != null) {
                priceHash = price.hashCode();
            }
            return hashCode5 + priceHash;
        }

        @Override
        public String toString() {
            // trimMargin with "|" strips each line's leading blanks and bar and drops the blank
            // first and last lines, so the output starts "LocalSkuDetails.Impl [" and each field
            // line is indented two spaces.
            return StringsKt.trimMargin("\n    |LocalSkuDetails.Impl [\n    |  sku: " + getSku() + "\n    |  json: " + getJson() + "\n    |  type: " + getType() + "\n    |  title: " + getTitle() + "\n    |  description: " + getDescription() + "\n    |  price: " + getPrice() + "\n    |]\n    ", "|");
        }
    }

    String getJson();

    String getPrice();
}
