/*
 * Draws a filled white circle in a square sized exactly to its diameter, ignoring the measure
 * specs the layout passes in.
 */
package com.factory.wifiandbarmerge.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.factory.wifiandbarmerge.MainActivity;

public class CircleView extends View{
	/**
	 * Computed once when the class is initialized, so dpiDiv must already be set. At density 2 the
	 * radius is 60 px and the view is 120 px square.
	 */
	private static final int RADIUS = (int)(30 * MainActivity.dpiDiv);
	private Paint mPaint = new Paint();
	
	public CircleView(Context context,AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CircleView(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(RADIUS * 2, RADIUS * 2);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setAntiAlias(true);
		canvas.save();
		mPaint.setStyle(Style.FILL);
		mPaint.setColor(Color.WHITE);
		canvas.drawCircle(RADIUS, RADIUS, RADIUS, mPaint);
		canvas.restore();
	}
}
