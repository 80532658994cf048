/*
 * Steps through full-screen pictures with one next button, counting taps in count. The first two
 * taps each show an interstitial, swap the background and hide the button for 3.2 s. From the
 * third tap on, the screen either plays an ad and closes itself when any of three stored purchase
 * keys is set, or starts purchase index 2. Each tap runs at most one branch, since the three
 * conditions on count cannot overlap.
 */
package com.evbenex.robloxmakerskin21;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evbenex.robloxmakerskin21.ads.UnityHelp;
import com.evbenex.robloxmakerskin21.inapp.BaseInappPurchase;
import com.evbenex.robloxmakerskin21.inapp.MySharedPre;

public class SliderActivity extends AppCompatActivity {
    ImageView btn_slide_next;
    /**
     * Number of taps so far; it keeps growing past 3, and every later tap repeats the final
     * branch.
     */
    int count = 0;
    RelativeLayout rootView;
    BaseInappPurchase purchase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        purchase = new BaseInappPurchase(this);
        rootView = findViewById(R.id.rootView);
        btn_slide_next= findViewById(R.id.btn_slide_next);
        btn_slide_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                if(count == 1){
                    // The ad is requested without waiting for it: the background changes at once
                    // and the close callback does nothing.
                    UnityHelp.getInstance()
                            .showInterstitialAd(SliderActivity.this, new UnityHelp.AdInterstitialListener() {
                                @Override
                                public void onAdClosed() {

                                }
                            });
                    rootView.setBackgroundResource(R.drawable.img_3);
                    // Hiding the button until the timer ends stops a quick second tap from
                    // skipping this picture.
                    btn_slide_next.setVisibility(View.GONE);
                    new CountDownTimer(3200,800) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            btn_slide_next.setVisibility(View.VISIBLE);
                        }
                    }.start();
                }
                if(count == 2){
                    UnityHelp.getInstance()
                            .showInterstitialAd(SliderActivity.this, new UnityHelp.AdInterstitialListener() {
                                @Override
                                public void onAdClosed() {

                                }
                            });
                    rootView.setBackgroundResource(R.drawable.img_2);
                    btn_slide_next.setVisibility(View.GONE);
                    new CountDownTimer(3200,800) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            btn_slide_next.setVisibility(View.VISIBLE);
                        }
                    }.start();
                }
                // No timer or hiding here, so the button stays tappable and each tap runs this
                // check again.
                if(count >= 3){

                    if(MySharedPre.getPurchaseItemValueFromPref(SliderActivity.this,"iap.rblox.1") || MySharedPre.getPurchaseItemValueFromPref(SliderActivity.this,"iap.rblox.2") || MySharedPre.getPurchaseItemValueFromPref(SliderActivity.this,"iap.rblox.3")){
                        UnityHelp.getInstance()
                                .showInterstitialAd(SliderActivity.this, new UnityHelp.AdInterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // finish is delayed 2 s after the ad closes.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 2000);

                                    }
                                });
                    }
                    else {

                        // Without any stored purchase key the screen stays open and requests
                        // purchase index 2; a later tap checks the keys again.
                        purchase.paymentInapp(2);

                    }

                }
            }
        });
        // First reveal of the next button, 3.2 s after the screen opens.
        new CountDownTimer(3200,800) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                btn_slide_next.setVisibility(View.VISIBLE);
            }
        }.start();
    }
 /**
  * Empty and without super, so the back key does nothing.
  */
 @Override
    public void onBackPressed() {

    }

}
