/*
 * Builds Android intents for opening the app's store page and for composing an email; the store
 * URL is made from the context's package name.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class IntentFactory {
    public static final IntentFactory INSTANCE = new IntentFactory();

    private IntentFactory() {
    }

    public final Intent createStoreIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl(context)));
    }

    public final Intent createEmailIntent(String address, String subject, String text, Uri uri) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(subject, "subject");
        // ACTION_SENDTO with a mailto URI is handled by email apps, and the address is also put in
        // EXTRA_EMAIL as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A null text or uri leaves that extra out entirely instead of adding a null value.
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        return intent;
    }

    public static Intent createEmailIntent$default(IntentFactory intentFactory, String address, String subject, String text, Uri uri, int mask, Object marker) {
        // Bit 4 marks text as omitted and bit 8 marks uri; for example, mask 12 nulls both and
        // mask 4 nulls only text. Address and subject are always used as given.
        if ((mask & 4) != 0) {
            text = null;
        }
        if ((mask & 8) != 0) {
            uri = null;
        }
        return intentFactory.createEmailIntent(address, subject, text, uri);
    }

    public final String getStoreUrl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String format = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{context.getPackageName()}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
