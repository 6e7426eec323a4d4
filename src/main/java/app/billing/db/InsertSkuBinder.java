/*
 * Binds the six string values of one localSkuDetails row to a prepared statement. The constructor
 * captures the values, and the driver later calls invoke with the statement, which passes it on to
 * bind.
 */
package app.billing.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsertSkuBinder extends Lambda implements Function1 {
    final String description;

    final String json;

    final String price;

    final String sku;

    final String title;

    final String type;

    InsertSkuBinder(String sku, String json, String type, String title, String description, String price) {
        super(1);
        this.sku = sku;
        this.json = json;
        this.type = type;
        this.title = title;
        this.description = description;
        this.price = price;
    }

    public final void bind(SqlPreparedStatement statement) {
        Intrinsics.checkParameterIsNotNull(statement, "$receiver");
        // Indexes 1 to 6 match the ?1 to ?6 placeholders of the INSERT in SkuDetailQueries. The
        // order sku, json, type, title, description, price must stay in step with that SQL.
        statement.bindString(1, this.sku);
        statement.bindString(2, this.json);
        statement.bindString(3, this.type);
        statement.bindString(4, this.title);
        statement.bindString(5, this.description);
        statement.bindString(6, this.price);
    }

    @Override
    public Object invoke(Object obj) {
        bind((SqlPreparedStatement) obj);
        return Unit.INSTANCE;
    }
}
