package com.cashfree.pg.core.hidden.network.response.models.config.emi;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;

import java.util.ArrayList;
import java.util.List;

/**
 * A bank in the EMI chooser: its offer, whether its plans are shown, and whether the card form row
 * has been added under them.
 */
public final class EmiPaymentOption {
    private final EmiOption emiOption;
    private boolean emiPlanViewExpanded;
    private boolean emiCardDetailViewAdded;

    public EmiPaymentOption(EmiOption emiOption) {
        this.emiOption = emiOption;
    }

    public EmiOption getEmiOption() {
        return emiOption;
    }

    public boolean isEmiPlanViewExpanded() {
        return emiPlanViewExpanded;
    }

    public void setEmiPlanViewExpanded(boolean expanded) {
        this.emiPlanViewExpanded = expanded;
    }

    public boolean isEmiCardDetailViewAdded() {
        return emiCardDetailViewAdded;
    }

    public void resetEmiCardDetailViewAddedFlag() {
        this.emiCardDetailViewAdded = false;
    }

    /** One plan row per scheme, in the order of getSchemes(), so a row's position is its scheme's index. */
    public List<EmiDetailInfo> getEmiDetailInfo() {
        List<EmiDetailInfo> rows = new ArrayList<>();
        for (Scheme scheme : emiOption.getSchemes()) {
            rows.add(new EmiDetailInfo(EMIViewType.EMIPlan, new EmiPlan(scheme)));
        }
        return rows;
    }

    /** The card form row; from here on the row counts as added until the flag is reset. */
    public EmiDetailInfo getEmiDetailInfoForCard() {
        this.emiCardDetailViewAdded = true;
        return new EmiDetailInfo(EMIViewType.EMICard, null);
    }
}
