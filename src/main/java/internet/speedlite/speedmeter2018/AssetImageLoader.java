package internet.speedlite.speedmeter2018;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Loads images from the app's assets, and hashes identifiers.
 */
public class AssetImageLoader {

    /**
     * Decodes an asset into a Drawable. With scaled, the bitmap takes the screen's density.
     */
    public static Drawable load(Context context, String assetName, boolean scaled) throws IOException {
        InputStream in = context.getAssets().open(assetName);
        try {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
            if (!scaled) {
                drawable.setTargetDensity(drawable.getBitmap().getDensity());
            }
            return drawable;
        } finally {
            in.close();
        }
    }

    /**
     * SHA-256 of the string, as lower-case hex.
     */
    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return "";
        }
    }
}
