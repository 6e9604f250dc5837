/*
 * Runs the first-launch tutorial: four AppIntro slides built from string, drawable and colour
 * resources, followed by a hand-off to MainActivity. onCreate builds the slides, sets the page
 * animation and controls, and logs the tutorial start to analytics. The done and skip callbacks
 * record the outcome in the shared OnBoarding object and then open MainActivity. openActivity
 * launches this screen with NO_HISTORY, so the intro does not stay on the back stack after the
 * user leaves it.
 */
package cz.belremex.quiltcat.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.ui.MainActivity;

public class IntroActivity extends AppIntro {

    public OnBoarding onBoarding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because both the done and skip callbacks write to it.
        onBoarding = OnBoarding.getInstance(this);

        addSlide(AppIntroFragment.createInstance(getString(R.string.intro_title_1), getString(R.string.intro_text_1), R.drawable.intro_pattern, R.color.intro_1a, R.color.intro_1b, R.color.intro_1pismo));
        addSlide(AppIntroFragment.createInstance(getString(R.string.intro_title_2), getString(R.string.intro_text_2), R.drawable.intro_quilt, R.color.intro_2a, R.color.intro_2b, R.color.intro_2pismo));
        addSlide(AppIntroFragment.createInstance(getString(R.string.intro_title_3), getString(R.string.intro_text_3), R.drawable.intro_matematika, R.color.intro_3a, R.color.intro_3b, R.color.intro_3pismo));
        addSlide(AppIntroFragment.createInstance(getString(R.string.intro_title_4), getString(R.string.intro_text_4), R.drawable.intro_fabrics, R.color.intro_4a, R.color.intro_4b, R.color.intro_4pismo));

        setTransformer(AppIntroPageTransformerType.Depth.INSTANCE);
        setColorTransitionsEnabled(true);
        // Locking the system back button keeps back from dismissing the intro, so done and skip
        // are the ways out.
        setSystemBackButtonLocked(true);
        setIndicatorEnabled(true);
        setButtonsEnabled(true);

        QxFirebaseAnalytics.getInstance(this).logTutorialBegin();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        // Done marks the intro finished and logs completion, while skip below stores false and
        // logs nothing.
        onBoarding.setIntroDone(true);

        QxFirebaseAnalytics.getInstance(this).logTutorialComplete();

        MainActivity.openActivity(this);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

        // Stores false, so a skip records the intro as not done, unlike the done path.
        onBoarding.setIntroDone(false);

        MainActivity.openActivity(this);
    }

    public static void openActivity(@NonNull Context context) {
        Intent intent = new Intent(context, IntroActivity.class);
        // NO_HISTORY drops this activity once another one starts, so pressing back from
        // MainActivity does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }
}
