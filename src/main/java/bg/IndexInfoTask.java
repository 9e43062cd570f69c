/*
 * Always shows the answer as joined article text, never as list rows, on the subscription screen.
 */
package bg;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;

public class IndexInfoTask extends InfoTask {

	public IndexInfoTask(Parameter parameter) {
		super(parameter, InfoSubscriptionActivity.getInstance());
	}

	@Override
	protected boolean isArticle() {
		return true;
	}
}
