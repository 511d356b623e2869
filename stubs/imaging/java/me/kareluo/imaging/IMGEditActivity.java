// Stand-in for the image editor's IMGEditActivity: shows the image at IMAGE_URI (a file, content or http URI); "完成" writes it as JPEG to
// IMAGE_SAVE_PATH and answers RESULT_OK. No editing tools are offered.
package me.kareluo.imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class IMGEditActivity extends Activity {
    private static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    private static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        if (uri.getScheme().startsWith("http")) {
            new Thread(() -> {
                Bitmap b = decode(uri);
                runOnUiThread(() -> show(b));
            }).start();
        } else {
            show(decode(uri));
        }
    }

    private Bitmap decode(Uri uri) {
        try (InputStream in = uri.getScheme().startsWith("http") ? new URL(uri.toString()).openStream()
                : getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private void show(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> save());
        root.addView(done, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    private void save() {
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
