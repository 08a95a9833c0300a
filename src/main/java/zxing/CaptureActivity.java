/*
 * Opens the camera in onResume once camera permission is held, shows its preview on the layout's
 * SurfaceView and decodes preview frames with the ZXing QRCodeReader. Preview starts from
 * whichever comes later, the camera opening or the surface being created, since it needs both. The
 * first frame that decodes ends scanning: the frame callback is cleared and handleDecode acts on
 * the text, then finishes. onPause stops and releases the camera, and the next onResume opens it
 * again.
 */
package zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.gizwits.deviceControl.SearchAndConnectSubdeviceActivity;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalravel.yunyou.R;

import java.io.IOException;

/**
 * Scans a QR code in the camera's preview frames. With "isSetting" the decoded text goes back as
 * result 33 under "code"; otherwise the scanned sub-device joins the gateway ("centralControl")
 * through the search-and-join screen.
 */
public class CaptureActivity extends GosBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null while paused or while permission is missing; surfaceCreated checks it before starting
     * the preview.
     */
    private Camera camera;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gos_capture);
        setActionBar(true, true, R.string.scan);
        holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            // Returns without a camera; the open happens in a later onResume once permission is
            // granted.
            return;
        }
        try {
            // Camera.open throws a RuntimeException when the camera is in use or cannot be
            // reached.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.camera_error, toastTime).show();
            finish();
            return;
        }
        // Set before the preview starts so the first frames already reach onPreviewFrame.
        camera.setPreviewCallback(this);
        // On the first resume the surface may not exist yet; surfaceCreated then starts the
        // preview.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            startPreview();
        }
    }

    /** Without the camera there is nothing to scan; once granted, the screen resumes and opens it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted, which is treated like a
        // refusal.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, R.string.camera_error, toastTime).show();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The frame callback is cleared before release so no frame is delivered to a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            // A failure is only printed; the preview is still started.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    /** Decodes each preview frame (NV21, its luminance plane first) until a QR code is found. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read from the camera on each frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the crop area and is not mirrored; the first width × height bytes of
        // the frame are read as luminance.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        }
        // Stops later frames from being decoded once a code is found.
        camera.setPreviewCallback(null);
        handleDecode(result.getText());
    }

    private void handleDecode(String text) {
        if (getIntent().getBooleanExtra("isSetting", false)) {
            Intent intent = new Intent();
            intent.putExtra("code", text);
            // The caller reads the text under "code" with result code 33.
            setResult(33, intent);
        } else {
            // The gateway passed in is handed on to the join screen.
            GizWifiCentralControlDevice centralControlDevice = getIntent().getParcelableExtra("centralControl");
            Intent intent = new Intent(this, SearchAndConnectSubdeviceActivity.class);
            intent.putExtra("centralControl", centralControlDevice);
            startActivity(intent);
        }
        // Both paths close the scanner.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button closes the screen; the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
