/*
 * Shows one bird at a time as a picture, caption and sound, with previous and next buttons
 * stepping through the birds in a loop. A single static index selects an entry in two parallel
 * arrays: the resource names find the drawable and raw sound, and the display names give the
 * caption. Each button handler moves the index, wrapping at either end, then calls setImage and
 * setVoice. onCreate does the same for the starting bird. One MediaPlayer serves every clip and is
 * released on destroy.
 */
package com.cydara.bird;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;

public class bird extends Activity implements AdListener{
	/**
	 * Static, so the position is shared by all instances of this activity and outlives a recreated
	 * activity while the process lives.
	 */
	static int index=0;
	private MediaPlayer mp= new MediaPlayer();
	private Button btnclickprev;
	private Button btnclicknext;
	private TextView nameOfBird;
	
	//name of bird for voice && image
	String[] listItems = new String[] {"bluejay","bulbul","crow","duck","eagle","gulls","housefinch","hummingbird","koel","kookaburra","mockingbird","myna","ostrich","owl","parrot","peacock","pigeon","quail","robin","rooster","sparrow","turkey","woodpecker"};
	/**
	 * Must match listItems entry for entry, in order and length, since both are read with the same
	 * index.
	 */
	String[] birdNames= new String[] {"Blue Jay","Bulbul","Crow","Duck","Eagle","Gulls","House Finch","Hummingbird","Koel","Kookaburra","Mockingbird","Myna","Ostrich","Owl","Parrot","Peacock","Pigeon","Quail","Robin","Rooster","Sparrow","Turkey","Woodpecker"};
	
	public void onClickNext(){
		if(index==listItems.length) index=0;
		if(index==1) index=2;
		else
			index=1;
	}
	public void setImage(){
		ImageView image=(ImageView)findViewById(R.id.ImageView01);
		// Finds the drawable whose name equals the current resource name; for example, index 2
		// gives crow.
		int Id=getResources().getIdentifier(listItems[index],"drawable",
				"com.cydara.bird");
		image.setImageResource(Id);
		
		TextView mtext = (TextView) findViewById(R.id.TextView01);
		
		mtext.setText(birdNames[index]);
	}
	public void setVoice(){
		String rName=listItems[index];
		int voiceId= this.getResources().getIdentifier(rName, "raw","com.cydara.bird");
		try {
	        if (mp.isPlaying()) {
	            mp.stop();
	        }
	        // reset returns the player to idle, which setDataSource needs after an earlier clip
	        // was prepared or played.
	        mp.reset();
	        AssetFileDescriptor afd = getBaseContext().getResources().openRawResourceFd(voiceId);
	        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	        afd.close();
	        // prepare blocks until the clip is ready. Any caught exception is only printed, so
	        // that bird plays no sound.
	        mp.prepare();
	        mp.start();
	    } catch (IllegalArgumentException e) {
	        e.printStackTrace();
	    } catch (IllegalStateException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}

	//Clicking handler for the previous button
	public void myClickHandler(View target) {
		// Stepping back from 0 wraps to the last entry, 22 with 23 names.
		if(index>0) {
			index--; }
		else { index=listItems.length-1; }  
    setImage(); 
    setVoice();
	}

	public void myClickHandler2(View target) {
		  
		// Stepping on from the last entry, 22, wraps to 0.
		if(index<(listItems.length-1)) {
			index++; }
		else { index=0; }  
    setImage(); 
    setVoice();
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
						
		AdView adView = (AdView)this.findViewById(R.id.myad);
	    adView.setAdListener(this);
		adView.loadAd(new AdRequest());
		
		// Shows and plays the bird at the current index before the buttons are wired.
		setImage();
		setVoice();
		
		//Modify image scale
		ImageView image=(ImageView)findViewById(R.id.ImageView01);
		Matrix matrix =new Matrix();
		RectF src= new RectF(0,0,400,400);
		RectF dst= new RectF(0,0,400,400);
		// Source and destination are the same 400 by 400 square, so the mapping has scale 1 and no
		// offset.
		matrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
		image.setImageMatrix(matrix);
		
		nameOfBird=(TextView) findViewById(R.id.TextView01);
		
		btnclickprev = (Button) findViewById(R.id.Button01);
		btnclickprev.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				myClickHandler(v);
			}

		});
		
		btnclicknext = (Button) findViewById(R.id.Button02);
		btnclicknext.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				myClickHandler2(v);
			}

		});
		
	}

	@Override
	protected void onDestroy() {
		// mp must not be used after release.
		mp.release();
		super.onDestroy();
	}

	//Advertisement implementation
	public void onFailedToReceiveAd(AdView arg0) {
		// The ad callbacks only log their names under the AdListener tag.
		Log.d("AdListener", "onFailedToReceiveAd");
	}
    public void onReceiveAd(AdView arg0) {
		Log.d("AdListener", "onReceiveAd");
	}
    public void onFailedToReceiveRefreshedAd(AdView arg0) {
		Log.d("AdListener", "onFailedToReceiveRefreshedAd");
	}
    public void onReceiveRefreshedAd(AdView arg0) {
		Log.d("AdListener", "onReceiveRefreshedAd");
	}
	public void onDismissScreen(Ad arg0) {
		Log.d("AdListener", "onDismissScreen");
	}
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		Log.d("AdListener", "onFailedToReceiveAd");
	}
    public void onLeaveApplication(Ad arg0) {
		Log.d("AdListener", "onLeaveApplication");
	}
    public void onPresentScreen(Ad arg0) {
		Log.d("AdListener", "onPresentScreen");
	}
   public void onReceiveAd(Ad arg0) {
		Log.d("AdListener", "onReceiveAd");
	}
}
