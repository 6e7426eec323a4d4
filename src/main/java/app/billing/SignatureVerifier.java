/*
 * Decides whether signed purchase data matches the app's RSA key. verifyPurchase decodes the key
 * into an X.509 public key and checks the decoded signature over the UTF-8 bytes of the data. The
 * object holds no state, and each call builds its own KeyFactory and Signature, so the single
 * INSTANCE can be shared.
 */
package app.billing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase the way Play signs it: an SHA1withRSA signature over the raw purchase JSON,
 * against the app's base64 X.509 RSA public key.
 */
public final class SignatureVerifier {
    public static final SignatureVerifier INSTANCE = new SignatureVerifier();

    private SignatureVerifier() {
    }

    /**
     * True only when the signature verifies. A missing or undecodable key, JSON or signature
     * refuses the purchase rather than throwing.
     */
    public final boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (base64PublicKey == null || base64PublicKey.isEmpty() || signedData == null || signedData.isEmpty()
                || signature == null || signature.isEmpty()) {
            return false;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // below turns that into false.
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            // The signature covers these exact bytes, so signedData must be the JSON exactly as
            // received; any reformatting makes verification fail.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return false;
        }
    }
}
