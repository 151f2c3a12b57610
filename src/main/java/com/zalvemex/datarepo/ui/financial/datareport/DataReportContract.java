/*
 * Declares what the data report screen's view must support beyond the base view: accepting the
 * report list adapter.
 */
package com.zalvemex.datarepo.ui.financial.datareport;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.ui.financial.adapter.DataReportAdapter;

public interface DataReportContract {

    interface View2 extends BaseView {

        void setAdapter(DataReportAdapter adapter);
    }
}
