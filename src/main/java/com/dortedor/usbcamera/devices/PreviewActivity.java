/*
 * Shows a USB camera's video stream on an Android surface and handles starting and stopping that
 * stream through the JavaInterface singleton. StartPreview first sets the video parameters, then
 * registers FnStreamCallBack, whose invoke method receives each frame's bytes and passes them to
 * DrawPicture. DrawPicture decodes the frame, scales it to the screen size and stretches it into a
 * target rectangle chosen from UserDevice's rectType and isStartPhoneCamera flags. Layout and
 * drawing target are shared with the UserDevice singleton, whose m_pSurfaceView holder is fetched
 * again on every frame. The two change methods cycle stream size and display mode; the size only
 * takes effect at the next StartPreview.
 */
package com.dortedor.usbcamera.devices;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalnoza.Interface.FStreamCallBack;
import com.jalnoza.Interface.JavaInterface;
import com.jalnoza.Interface.USB_FRAME_INFO;
import com.jalnoza.Interface.USB_STREAM_CALLBACK_PARAM;
import com.jalnoza.Interface.USB_VIDEO_PARAM;
import com.dortedor.usbcamera.MainActivity;

public class PreviewActivity extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder m_hHolder;
    /**
     * Stays -1 until SetUserID is called; every JavaInterface call here passes it to select the
     * device.
     */
    private int m_dwUserID = -1;
    /**
     * Channel handle returned by USB_StartStreamCallback, where -1 means the start failed;
     * StopPreview hands it back to USB_StopChannel.
     */
    private int m_dwHandle = -1;
    public SurfaceHolder m_pHolder = null;
    /**
     * Target size for ScaleBitmap: each decoded frame is resized to exactly this width and height
     * before being drawn.
     */
    private int m_dwScreenWidth = 240;
    private int m_dwScreenHeight = 320;
    /**
     * Read only by StartPreview when it builds the video parameters, so changes made while
     * previewing have no effect until the next start.
     */
    private int m_dwStreamWidth = 240;
    private int m_dwStreamHeight = 320;
    /**
     * Set true only after both the parameter call and the stream start succeed, and false only
     * after a successful stop.
     */
    private boolean m_bPreviewStatus = false;

    /**
     * Created once per view, so every StartPreview registers the same callback object.
     */
    public FStreamCallBack m_fnStreamCallBack = new FnStreamCallBack();

    /**
     * Index into the three-step size cycle of changeShowPixelRect; valid values are 1 to 3.
     */
    int rectPixelType = 1;

    volatile boolean isOpenPhoneCamera=false;

    public PreviewActivity(MainActivity activity) {
        super(activity);
        // Starts as this view's own holder; StartPreview, DrawPicture and the two drawing helpers
        // may later replace it.
        m_hHolder = this.getHolder();
        this.getHolder().addCallback(this);
    }

    public class FnStreamCallBack implements FStreamCallBack {
        @Override
        public void invoke(int dwHandle, USB_FRAME_INFO pFrameInfo) {
            // Reset to 0 each time a frame arrives, before the frame is drawn.
            UserDevice.getInstance().DeviceExitTimeOutFlag=0;
            DrawPicture(pFrameInfo.pBuf, pFrameInfo.dwBufSize);
        }
    }

    public void SetUserID(int userID) {
        m_dwUserID = userID;
        Log.i("[USBDemo]", "SetUserID Success! m_dwUserID:"+m_dwUserID);
    }

    public void SetScreenResolution(int width, int height) {
        m_dwScreenWidth = width;
        m_dwScreenHeight = height;
    }

    public void SetStreamResolution(int width, int height) {
        m_dwStreamWidth = width;
        m_dwStreamHeight = height;
    }

    public boolean GetPreviewStatus() {
        Log.i("[USBDemo]", "GetPreviewStatus Success! m_bPreviewStatus: "+m_bPreviewStatus);
        return m_bPreviewStatus;
    }

    /**
     * Returns true at once if already previewing, without touching the device. The given holder is
     * stored before the device calls, so it is kept even when they fail.
     */
    public boolean StartPreview(SurfaceHolder hHolder) {
        if (m_bPreviewStatus) {
            Log.i("[USBDemo]", "预览中!");
            return true;
        }

        this.m_hHolder = hHolder;

        USB_VIDEO_PARAM videoParam = new USB_VIDEO_PARAM();
        videoParam.dwVideoFormat = 103;
        videoParam.dwWidth = m_dwStreamWidth;
        videoParam.dwHeight = m_dwStreamHeight;
        videoParam.dwFramerate = 30;
        videoParam.dwBitrate = 0;
        videoParam.dwParamType = 0;
        videoParam.dwValue = 0;

        // The parameters must be set before the stream is started; on failure the stream is never
        // started and the preview status stays false.
        boolean isSetOK = JavaInterface.getInstance().USB_SetVideoParam(m_dwUserID, videoParam);
        if (!isSetOK) {
            Log.e("[USBDemo]", "USB_SetVideoParam failed! error:"+JavaInterface.getInstance().USB_GetLastError()
                    +" dwVideoFormat:"+videoParam.dwVideoFormat
                    +" dwWidth:"+videoParam.dwWidth
                    +" dwHeight:"+videoParam.dwHeight
                    +" dwFramerate:"+videoParam.dwFramerate
                    +" dwBitrate:"+videoParam.dwBitrate
                    +" dwParamType:"+videoParam.dwParamType
                    +" dwValue:"+videoParam.dwValue);
            return false;
        }
        Log.i("[USBDemo]","USB_SetVideoParam Success! "+" dwVideoFormat:"+videoParam.dwVideoFormat
                +" dwWidth:"+videoParam.dwWidth
                +" dwHeight:"+videoParam.dwHeight
                +" dwFramerate:"+videoParam.dwFramerate
                +" dwBitrate:"+videoParam.dwBitrate
                +" dwParamType:"+videoParam.dwParamType
                +" dwValue:"+videoParam.dwValue);

        USB_STREAM_CALLBACK_PARAM streamCallBack = new USB_STREAM_CALLBACK_PARAM();
        streamCallBack.dwStreamType = 103;
        streamCallBack.fnStreamCallBack = m_fnStreamCallBack;
        // If this start fails after the parameters were accepted, the status still stays false, so
        // a later call repeats both steps.
        m_dwHandle = JavaInterface.getInstance().USB_StartStreamCallback(m_dwUserID, streamCallBack);
        if (-1 == m_dwHandle) {
            Log.e("[USBDemo]", "USB_StartStreamCallback failed! error:"+JavaInterface.getInstance().USB_GetLastError());
            return false;
        }
        Log.i("[USBDemo]", "USB_StartStreamCallback Success! ");
        m_bPreviewStatus = true;
        return true;
    }

    /**
     * Returns true when no preview is running. If the stop call fails, the status stays true, so
     * the caller can try stopping again.
     */
    public boolean StopPreview() {
        if (!m_bPreviewStatus) {
            Log.i("[USBDemo]", "未开启预览!");
            return true;
        }

        if (!JavaInterface.getInstance().USB_StopChannel(m_dwUserID, m_dwHandle)) {
            Log.e("[USBDemo]", "USB_StopChannel failed! error:"+JavaInterface.getInstance().USB_GetLastError()
                    +" m_dwUserID:"+m_dwUserID
                    +" m_dwHandle:"+m_dwHandle);
            return false;
        }

        Log.i("[USBDemo]","USB_StopChannel Success! "+" m_dwUserID:"+m_dwUserID+" m_dwHandle:"+m_dwHandle);
        m_bPreviewStatus = false;
        return true;
    }

    /**
     * Each call moves to the next size: 1 sets 240x320 and goes to 2, 2 sets 640x480 and goes to
     * 3, 3 sets 640x360 and goes back to 1. Any other value is left as it is and nothing changes.
     */
    public void changeShowPixelRect(){
        switch (rectPixelType){
            case 1:
                rectPixelType = 2;
                SetStreamResolution(240, 320);
                break;
            case 2:
                rectPixelType = 3;
                SetStreamResolution(640, 480);
                break;
            case 3:
                rectPixelType = 1;
                SetStreamResolution(640, 360);
                break;
        }
    }

    /**
     * Cycles UserDevice's rectType 1 to 2 to 3 to 1, which DrawPicture reads on the next frame; a
     * value outside 1 to 3 stays unchanged.
     */
    public void changeShowRect(){
        switch (UserDevice.getInstance().rectType){
            case 1:
                UserDevice.getInstance().rectType = 2;
                break;
            case 2:
                UserDevice.getInstance().rectType = 3;
                break;
            case 3:
                UserDevice.getInstance().rectType = 1;
                break;
        }
    }

    /**
     * Each call repeats the layout, fetches the holder and redraws one frame.
     */
    private void DrawPicture(byte[] imageData, int nSize){
        if (UserDevice.getInstance().isStartPhoneCamera) {
            // With the phone camera on, the view is moved to a 320 by 320 square at the bottom
            // left of the frame layout; otherwise it fills the layout.
            UserDevice.getInstance().m_pSurfaceView.layout(0,UserDevice.getInstance().camerasFrameLayout.getHeight()-320,320,UserDevice.getInstance().camerasFrameLayout.getHeight());
        }else {
            UserDevice.getInstance().m_pSurfaceView.layout(0,0,UserDevice.getInstance().camerasFrameLayout.getWidth(),UserDevice.getInstance().camerasFrameLayout.getHeight());
        }
        UserDevice.getInstance().m_pHolder  = UserDevice.getInstance().m_pSurfaceView.getHolder();
        m_hHolder = UserDevice.getInstance().m_pHolder;
        // lockCanvas may return null while the surface is not ready; the frame is then decoded but
        // not drawn.
        Canvas canvas = m_hHolder.lockCanvas();
        // decodeByteArray returns null for bytes it cannot decode, and ScaleBitmap then returns
        // null, so that frame is skipped but the locked canvas is still posted below.
        Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, nSize);

        // The scaled bitmap is stretched again into showRect by drawBitmap, so its final on-screen
        // size comes from showRect, not from the screen size.
        Bitmap newbmp = ScaleBitmap(bmp, m_dwScreenWidth, m_dwScreenHeight);
        if (newbmp != null) {
            if (canvas != null) {
                if(UserDevice.getInstance().isStartPhoneCamera){
                    // With the phone camera on, the image fills a strip 320 pixels wide at the
                    // left, the full height of the surface.
                    UserDevice.getInstance().showRect = new Rect(0,0,320,m_hHolder.getSurfaceFrame().height());
                }else {
                    switch (UserDevice.getInstance().rectType){
                        case 1:
                            // Fixed 480x640 area centered on the surface
                            int rWidth = m_hHolder.getSurfaceFrame().width();
                            int rHeight = m_hHolder.getSurfaceFrame().height();
                            int dCanvasWidth = 480;
                            int dCanvasHeight = 640;
                            // For a 1080x1920 surface: left is (1080-480)/2 = 300 and top is
                            // (1920-640)/2 = 640, giving the rectangle 300,640 to 780,1280. On a
                            // surface narrower than 480 the left edge goes negative and the image
                            // is clipped.
                            int dLeftPoint = (rWidth-dCanvasWidth)/2;
                            int dTopPoint = (rHeight-dCanvasHeight)/2;
                            UserDevice.getInstance().showRect = new Rect(dLeftPoint,dTopPoint,dLeftPoint+dCanvasWidth,dTopPoint+dCanvasHeight);
                            break;
                        case 2:
                            // Full width with a 3:4 aspect, centered vertically
                            int width = m_hHolder.getSurfaceFrame().width();
                            // Integer math, for example width 1080 gives 1080*320/240 = 1440, and
                            // on a 1920-high surface top is (1920-1440)/2 = 240.
                            int height = m_hHolder.getSurfaceFrame().width() * 320 / 240;
                            int top = (m_hHolder.getSurfaceFrame().height()-height)/2;
                            UserDevice.getInstance().showRect = new Rect(0,top,width,top+height);
                            break;
                        case 3:
                            UserDevice.getInstance().showRect = new Rect(0,0,m_hHolder.getSurfaceFrame().width(),m_hHolder.getSurfaceFrame().height());
                            break;
                    }
                }

                // A transparent source with MULTIPLY gives zero alpha and colour, so the previous
                // frame is cleared before the new one is drawn.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
                canvas.drawBitmap(newbmp, null, UserDevice.getInstance().showRect, null);
            }
        }

        // Unlocking happens only after a successful lock, and it happens even when no bitmap was
        // drawn, so the canvas is never left locked.
        if (canvas != null) {
            m_hHolder.unlockCanvasAndPost(canvas);
        }
    }

    public void ResetBackground() {
        Canvas canvas = m_hHolder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
            m_hHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Draws a blank, fully transparent bitmap into the last showRect that DrawPicture computed.
     * Returns without doing anything when the holder is null.
     */
    public void UpdateOnOffCameraRect(SurfaceHolder hHolder) {
        if (hHolder == null) {
            return;
        }

        // The given holder replaces m_hHolder only while m_pHolder is null.
        if (m_pHolder == null) {
            this.m_hHolder = hHolder;
        }
        if(UserDevice.getInstance().m_pSurfaceView!=null) {
            if (UserDevice.getInstance().isStartPhoneCamera) {
                // With the phone camera on, the view becomes a strip 320 wide and 480 high at the
                // bottom left of the frame layout.
                UserDevice.getInstance().m_pSurfaceView.layout(0, UserDevice.getInstance().camerasFrameLayout.getHeight() - 480, 320, UserDevice.getInstance().camerasFrameLayout.getHeight());
            } else {
                UserDevice.getInstance().m_pSurfaceView.layout(0, 0, UserDevice.getInstance().camerasFrameLayout.getWidth(), UserDevice.getInstance().camerasFrameLayout.getHeight());
            }
        }
        Canvas canvas = m_hHolder.lockCanvas();
        Bitmap bmp = Bitmap.createBitmap(m_dwScreenWidth, m_dwScreenHeight, Bitmap.Config.ARGB_8888);
        // Both scale factors are 1 here, so ScaleBitmap may return the same bitmap it was given.
        Bitmap newbmp = ScaleBitmap(bmp, m_dwScreenWidth, m_dwScreenHeight);
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
            canvas.drawBitmap(newbmp, null, UserDevice.getInstance().showRect, null);
            m_hHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Moves the view to a 320 by 480 strip at the bottom left, clears it and fills that area with
     * solid green.
     */
    public void TestDrawBackground(SurfaceHolder hHolder) {
        if (hHolder == null) {
            return;
        }

        if (m_pHolder == null) {
            this.m_hHolder = hHolder;
        }
        UserDevice.getInstance().m_pSurfaceView.layout(0,UserDevice.getInstance().camerasFrameLayout.getHeight()-480,320,UserDevice.getInstance().camerasFrameLayout.getHeight());
        Canvas canvas = m_hHolder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
            Paint paint=new Paint();
            paint.setStyle(Paint.Style.FILL);//充满
            paint.setColor(Color.GREEN);
            paint.setStrokeWidth(20);
            canvas.drawRect(0, 0, 320, 480, paint);

            paint=new Paint();
            paint.setStyle(Paint.Style.FILL);//充满
            paint.setColor(Color.RED);
            paint.setStrokeWidth(20);
            m_hHolder.unlockCanvasAndPost(canvas);
        }

        Log.e("[TestDrawBackground]", "TestDrawBackground:");

    }

    /**
     * Returns null for a null input. Otherwise the input bitmap is recycled, unless it is itself
     * the result, and must not be used by the caller afterwards. The result is exactly newWidth by
     * newHeight, so the aspect ratio may change.
     */
    private Bitmap ScaleBitmap(Bitmap bmp, int newWidth, int newHeight) {
        if (bmp == null) {
            return null;
        }

        int oldWidth = bmp.getWidth();
        int oldHeight = bmp.getHeight();
        float scaleWidth = ((float) newWidth) / oldWidth;
        float scaleHeight = ((float) newHeight) / oldHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // When both scale factors are 1, createBitmap may return the same bitmap instance, which
        // is then kept and not recycled.
        Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, oldWidth, oldHeight, matrix, false);

        if (resizeBmp != bmp && !bmp.isRecycled()) {
            bmp.recycle();
        }

        return resizeBmp;
    }

    /**
     * Drawing does not wait for these callbacks, which are empty; DrawPicture takes its holder
     * from UserDevice's m_pSurfaceView on every frame.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
