/*
 * Shows an answered fake call screen with a caller name, number and header image read from
 * Preferences, and an elapsed-time display. A CountDownTimer advances the fields counter and min
 * once a second and closes the app's task after about eight minutes. The end-call button and
 * onDestroy close the screen and stop the timer.
 */
package com.ixleno.fakecaller;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Yescall extends AppCompatActivity {
    MediaPlayer incoming;
    ImageView endcall;
    Sensor ProximitySensor;
    Preferences preferences;
    LinearLayout layout;
    ImageView header;
    SensorManager sensorManager;
    CountDownTimer cTimer;
    /**
     * Seconds value for the next tick; it runs from 1 to 59 and then wraps back to 1.
     */
    public  int counter=1;

    TextView timer,name,num;
    int min=0,hour=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yes_incoming);
        preferences = new Preferences(this);
        header = findViewById(R.id.headerr);
        String theme=preferences.get("theme");
        // A null or empty theme keeps the header image set in the layout.
        if(!TextUtils.isEmpty(theme)){
            if(theme.equals("one")){
                header.setImageDrawable(getResources().getDrawable(R.drawable.barbie));
            }
            else if(theme.equals("two")){
                header.setImageDrawable(getResources().getDrawable(R.drawable.friend));
            }
            else if(theme.equals("three")){
                header.setImageDrawable(getResources().getDrawable(R.drawable.girlf));
            }
            else if(theme.equals("four")){
                header.setImageDrawable(getResources().getDrawable(R.drawable.piza));
            }
            else if(theme.equals("five")){
                header.setImageDrawable(getResources().getDrawable(R.drawable.six));
            }
            else if(theme.equals("six")){
                header.setImageDrawable(getResources().getDrawable(R.drawable.unknown));
            }
            else {
                header.setImageDrawable(getResources().getDrawable(R.drawable.friend));
            }
        }

        // These flags let the fake call appear over the lock screen and keep the display on while
        // it runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        endcall =findViewById(R.id.endcall);

        timer = findViewById(R.id.timer);
        // The 3000000 ms total is 50 minutes, so the min == 8 check in onTick ends the activity
        // well before onFinish would run.
        cTimer = new CountDownTimer(3000000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // min reaches 8 after 8 × 59 = 472 ticks, so the app closes on the 473rd tick,
                // about 7 minutes 53 seconds in. The text update below still runs on that tick.
                if (min == 8)
                    finishAffinity();
                if (counter < 10)
                    timer.setText("0" + min + ":" + "0" + String.valueOf(counter));
                else

                timer.setText("0" + min + ":" + String.valueOf(counter));
                counter++;
                // Example: after "00:59" is shown, counter becomes 60 and is reset to 1 with min =
                // 1, so the next tick shows "01:01".
                if (counter == 60){
                    counter = 1;
                    min++;
                }
            }
            @SuppressLint("SetTextI18n")
            public void onFinish() {
                timer.setText("FINISH!!");
            }

        };
        cTimer.start();

        name =findViewById(R.id.name);
        num =findViewById(R.id.num);
        num.setText(preferences.get("number"));
        name.setText(preferences.get("name"));

        endcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick from updating or finishing a destroyed activity.
        cTimer.cancel();
        super.onDestroy();
    }
}
