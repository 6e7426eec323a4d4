package app.billing.db;

import com.squareup.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns one cursor row into the caller's type by passing the six columns to the mapper.
 */
final class SkuRowMapper extends Lambda implements Function1 {
    final Function6 $mapper;

    SkuRowMapper(Function6 mapper) {
        super(1);
        this.$mapper = mapper;
    }

    /**
     * Reads positions 0 to 5 and passes them in that order. With SELECT *, positions follow the
     * table's column order. Any null column throws a NullPointerException, and no partial result
     * is built.
     */
    public final Object mapCursor(SqlCursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        Function6 mapper = this.$mapper;
        String string = cursor.getString(0);
        if (string != null) {
            String string2 = cursor.getString(1);
            if (string2 != null) {
                String string3 = cursor.getString(2);
                if (string3 != null) {
                    String string4 = cursor.getString(3);
                    if (string4 != null) {
                        String string5 = cursor.getString(4);
                        if (string5 != null) {
                            String string6 = cursor.getString(5);
                            if (string6 != null) {
                                return mapper.invoke(string, string2, string3, string4, string5, string6);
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
