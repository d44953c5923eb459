// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView). Baidu's map tiles are not rebuilt: the view is a
// plain square-gridded area on a flat projection around the map's centre (256 px per 360 degrees at zoom 0, doubled
// per zoom level); it draws the markers' and the user's icons where their points fall, and a tap reports the point
// under the finger to the map's OnMapClickListener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

/**
 * Drags and pinches are consumed but move nothing, so centre and zoom change only through
 * animateMapStatus, unlike the SDK's view, which pans and zooms under the finger. onResume and
 * onPause do nothing, and onDestroy only drops the tap listener. Taps and icons share one linear
 * scale: at zoom 12 a pixel is 360 / (256 × 4096) ≈ 0.000343 degrees both ways.
 */
public class MapView extends View {
    private static final int GRID = 64;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint gridPaint = new Paint();
    private final int touchSlop;
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
        gridPaint.setColor(Color.rgb(0xD6, 0xD2, 0xC8));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in map has no zoom controls. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clickListener = null;
    }

    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, map.zoom));
    }

    private LatLng toLatLng(float x, float y) {
        double dpp = degreesPerPixel();
        return new LatLng(map.center.latitude - (y - getHeight() / 2f) * dpp,
                map.center.longitude + (x - getWidth() / 2f) * dpp);
    }

    private void drawIcon(Canvas canvas, int resourceId, double latitude, double longitude) {
        double dpp = degreesPerPixel();
        float x = (float) (getWidth() / 2f + (longitude - map.center.longitude) / dpp);
        float y = (float) (getHeight() / 2f - (latitude - map.center.latitude) / dpp);
        Drawable icon = getContext().getResources().getDrawable(resourceId);
        int w = Math.max(icon.getIntrinsicWidth(), 1);
        int h = Math.max(icon.getIntrinsicHeight(), 1);
        // The icon's bottom centre is on the point.
        icon.setBounds((int) x - w / 2, (int) y - h, (int) x + w - w / 2, (int) y);
        icon.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int x = 0; x < getWidth(); x += GRID) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (int y = 0; y < getHeight(); y += GRID) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        for (MarkerOptions marker : map.markers) {
            if (marker.position != null && marker.icon != null) {
                drawIcon(canvas, marker.icon.resourceId, marker.position.latitude, marker.position.longitude);
            }
        }
        if (map.myLocationEnabled && map.myLocation != null && map.myLocationConfiguration != null
                && map.myLocationConfiguration.icon != null) {
            drawIcon(canvas, map.myLocationConfiguration.icon.resourceId, map.myLocation.latitude,
                    map.myLocation.longitude);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    performClick();
                    if (map.clickListener != null) {
                        map.clickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
