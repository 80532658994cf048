/*
 * Shows the launch layout, reveals its next button after a timer, and on tap plays an
 * interstitial, then routes to SliderActivity when any of three stored purchase keys is set or to
 * MainAward otherwise, closing itself either way.
 */
package com.evbenex.robloxmakerskin21;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evbenex.robloxmakerskin21.ads.UnityHelp;
import com.evbenex.robloxmakerskin21.inapp.MySharedPre;

public class MainActivity extends AppCompatActivity {
ImageView  btn_1_next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btn_1_next= findViewById(R.id.btn_1_next);

        btn_1_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route is chosen only inside onAdClosed, so navigation waits for the ad
                // callback.
                UnityHelp.getInstance()
                        .showInterstitialAd(MainActivity.this, new UnityHelp.AdInterstitialListener() {
                            @Override
                            public void onAdClosed() {

                                // Any single key being true is enough; the checks stop at the
                                // first true one.
                                if(MySharedPre.getPurchaseItemValueFromPref(MainActivity.this,"iap.rblox.1") || MySharedPre.getPurchaseItemValueFromPref(MainActivity.this,"iap.rblox.2") || MySharedPre.getPurchaseItemValueFromPref(MainActivity.this,"iap.rblox.3")){
                                    Intent intent = new Intent(MainActivity.this,SliderActivity.class);
                                    startActivity(intent);
                                    // finish removes this screen, so the back stack does not
                                    // return to it.
                                    finish();
                                }
                                else {
                                    Intent intent = new Intent(MainActivity.this,MainAward.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
            }
        });
        // Ticks every 800 ms are ignored; only onFinish, after 3.2 s, matters, and it makes the
        // button visible.
        new CountDownTimer(3200,800) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                btn_1_next.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Empty and without super, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
