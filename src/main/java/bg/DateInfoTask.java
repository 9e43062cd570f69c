package bg;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;

// Loads the picked date, as an article for 4 and 13, then closes the progress dialog
public class DateInfoTask extends InfoTask {

	public DateInfoTask(Parameter parameter) {
		super(parameter, InfoSubscriptionActivity.getInstance());
	}

	@Override
	protected boolean isArticle() {
		return parameter.get("product_id").equals("4") || parameter.get("product_id").equals("13");
	}

	@Override
	protected void show(Object json) {
		InfoSubscriptionActivity.getInstance().getProgressDialog().dismiss();
		super.show(json);
	}
}
