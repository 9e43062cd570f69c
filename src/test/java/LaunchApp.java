import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jalvirex.sidiinfo.sz.activitys.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: runs the info server stand-in, opens the launch screen and prints its text.
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() throws Exception {
		infoserver.InfoServer.main(new String[0]);
		View screen = Robolectric.setupActivity(LaunchActivity.class).findViewById(android.R.id.content);
		System.out.println(shadowOf(screen).innerText());
	}
}
