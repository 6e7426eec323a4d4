/*
 * Turns the current cursor row into an object by reading columns 0 to 5 as strings and handing
 * them, in order, to the six-argument mapper it was built with. selectBySku wraps its mapper in
 * this class and passes it to the query, which calls invoke for each row.
 */
package app.billing.db;

import com.squareup.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SkuRowMapper extends Lambda implements Function1 {
    final Function6 mapper;

    SkuRowMapper(Function6 mapper) {
        super(1);
        this.mapper = mapper;
    }

    public final Object mapCursor(SqlCursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // Columns are read in index order. The first null column throws NullPointerException
        // through throwNpe and the mapper is not called, so all six columns must be non-null.
        String sku = cursor.getString(0);
        if (sku != null) {
            String json = cursor.getString(1);
            if (json != null) {
                String type = cursor.getString(2);
                if (type != null) {
                    String title = cursor.getString(3);
                    if (title != null) {
                        String description = cursor.getString(4);
                        if (description != null) {
                            String price = cursor.getString(5);
                            if (price != null) {
                                return mapper.invoke(sku, json, type, title, description, price);
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public Object invoke(Object obj) {
        return mapCursor((SqlCursor) obj);
    }
}
