/*
 * Collects typed references to the views of a layout whose root is a ScrollView; DrawerMainBinding
 * and MainScreenBinding build one over their premiumLayout subtree. bind is the only factory here:
 * it looks up twenty-five child ids one at a time in a fixed order, casts the root to ScrollView
 * partway through, and calls the constructor only when every lookup succeeds. The first missing id
 * stops the search and becomes the message of a NullPointerException, so an instance made by bind
 * holds no null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbedex.apps.girl.voice.changer.R;

public final class PremiumBinding {
    /**
     * Every field is final and assigned once in the constructor; when built by bind each refers to
     * a view that was found under the bound root.
     */
    public final TextView continueClick;
    public final TextView manageSubsText;
    /**
     * The four plan containers month1Lin, month3Lin, weeklyLin and year1Lin each pair with a head
     * TextView; three price TextViews follow, and month3Lin has no price field of its own.
     */
    public final LinearLayout month1Lin;
    public final TextView month1MainHead;
    public final LinearLayout month3Lin;
    public final TextView month3MainHead;
    public final TextView monthPriceText;
    public final ImageView premiumBack;
    /**
     * When created by bind this is the root view itself, the same object bind passes as rootView.
     */
    public final ScrollView scrollView;
    public final TextView premiumText;
    public final TextView privacyPremium;
    public final TextView weekPriceText;
    public final LinearLayout weeklyLin;
    public final TextView weeklyMainHead;
    public final LinearLayout year1Lin;
    public final TextView yearPriceText;
    public final TextView yearlyMainHead;

    /**
     * Takes twenty-seven views in the same order bind checks them, with the root given twice, as
     * rootView and scrollView. Many parameters share TextView or LinearLayout, so a reordered call
     * still compiles but wires the wrong views. No argument is checked here; the non-null
     * guarantee comes only from bind.
     */
    public PremiumBinding(
            ScrollView rootView,
            TextView appNameText,
            TextView continueClick,
            RelativeLayout premiumRel,
            TextView manageSubsText,
            LinearLayout month1Lin,
            TextView month1MainHead,
            LinearLayout month3Lin,
            TextView month3MainHead,
            TextView monthPriceText,
            ImageView premiumBack,
            ScrollView scrollView,
            TextView premiumText,
            TextView privacyPremium,
            ImageView robotImage,
            LinearLayout secBenefit,
            TextView subTermsDes,
            TextView subTermsText,
            LinearLayout thirdBenefit,
            RelativeLayout topRel,
            LinearLayout weekMonthLin,
            TextView weekPriceText,
            LinearLayout weeklyLin,
            TextView weeklyMainHead,
            LinearLayout year1Lin,
            TextView yearPriceText,
            TextView yearlyMainHead) {
        this.continueClick = continueClick;
        this.manageSubsText = manageSubsText;
        this.month1Lin = month1Lin;
        this.month1MainHead = month1MainHead;
        this.month3Lin = month3Lin;
        this.month3MainHead = month3MainHead;
        this.monthPriceText = monthPriceText;
        this.premiumBack = premiumBack;
        this.scrollView = scrollView;
        this.premiumText = premiumText;
        this.privacyPremium = privacyPremium;
        this.weekPriceText = weekPriceText;
        this.weeklyLin = weeklyLin;
        this.weeklyMainHead = weeklyMainHead;
        this.year1Lin = year1Lin;
        this.yearPriceText = yearPriceText;
        this.yearlyMainHead = yearlyMainHead;
    }

    // Looks up every required view; throws naming the first one that is missing.
    public static PremiumBinding bind(View rootView) {
        // id is assigned only on failure paths. Java's definite-assignment rule requires every
        // path that reaches the throw to set it, so a newly added lookup must also copy id2 into
        // id on its null branch.
        int id;
        // id2 always holds the id of the lookup in progress, so whichever branch finds null can
        // report exactly that id.
        int id2 = R.id.appNameText;
        // findViewById searches the root and its descendants and returns null when nothing
        // matches. A null rootView instead throws NullPointerException right here, before any
        // message can be built.
        TextView appNameText = rootView.findViewById(id2);
        // Each success opens the next nesting level and each null ends the chain at once, skipping
        // all later lookups. For example, if both month1Lin and weeklyLin are missing, the message
        // names month1Lin, because it is checked fifth and weeklyLin twenty-first.
        if (appNameText == null) {
            id = id2;
        } else {
            id2 = R.id.continueClick;
            TextView continueClick = rootView.findViewById(id2);
            if (continueClick == null) {
                id = id2;
            } else {
                // The RelativeLayout stored as premiumRel is looked up under the id mYRel, so a
                // failure here reports mYRel in the message.
                id2 = R.id.mYRel;
                RelativeLayout premiumRel = rootView.findViewById(id2);
                if (premiumRel == null) {
                    id = id2;
                } else {
                    id2 = R.id.manageSubsText;
                    TextView manageSubsText = rootView.findViewById(id2);
                    if (manageSubsText == null) {
                        id = id2;
                    } else {
                        id2 = R.id.month1Lin;
                        LinearLayout month1Lin = rootView.findViewById(id2);
                        if (month1Lin == null) {
                            id = id2;
                        } else {
                            id2 = R.id.month1MainHead;
                            TextView month1MainHead = rootView.findViewById(id2);
                            if (month1MainHead == null) {
                                id = id2;
                            } else {
                                id2 = R.id.month3Lin;
                                LinearLayout month3Lin = rootView.findViewById(id2);
                                if (month3Lin == null) {
                                    id = id2;
                                } else {
                                    id2 = R.id.month3MainHead;
                                    TextView month3MainHead = rootView.findViewById(id2);
                                    if (month3MainHead == null) {
                                        id = id2;
                                    } else {
                                        id2 = R.id.monthPriceText;
                                        TextView monthPriceText = rootView.findViewById(id2);
                                        if (monthPriceText == null) {
                                            id = id2;
                                        } else {
                                            id2 = R.id.premiumBack;
                                            ImageView premiumBack = rootView.findViewById(id2);
                                            if (premiumBack == null) {
                                                id = id2;
                                            } else {
                                                // The cast runs only after the first ten lookups
                                                // succeed. A root that is not a ScrollView therefore
                                                // throws ClassCastException only when those ten
                                                // views exist; if one of them is missing, the
                                                // NullPointerException wins and the cast never runs.
                                                ScrollView scrollView = (ScrollView) rootView;
                                                // Later lookups still go through rootView, which is
                                                // the same object as scrollView after the cast.
                                                id2 = R.id.premiumText;
                                                TextView premiumText = rootView.findViewById(id2);
                                                if (premiumText == null) {
                                                    id = id2;
                                                } else {
                                                    id2 = R.id.privacyPremium;
                                                    TextView privacyPremium = rootView.findViewById(id2);
                                                    if (privacyPremium == null) {
                                                        id = id2;
                                                    } else {
                                                        // robotImage, secBenefit, subTermsDes, subTermsText,
                                                        // thirdBenefit, topRel and weekMonthLin are required
                                                        // just like the rest: a missing one aborts the bind
                                                        // even though no field of this class exposes it.
                                                        id2 = R.id.robotImage;
                                                        ImageView robotImage = rootView.findViewById(id2);
                                                        if (robotImage == null) {
                                                            id = id2;
                                                        } else {
                                                            id2 = R.id.secBenefit;
                                                            LinearLayout secBenefit = rootView.findViewById(id2);
                                                            if (secBenefit == null) {
                                                                id = id2;
                                                            } else {
                                                                id2 = R.id.subTermsDes;
                                                                TextView subTermsDes = rootView.findViewById(id2);
                                                                if (subTermsDes == null) {
                                                                    id = id2;
                                                                } else {
                                                                    id2 = R.id.subTermsText;
                                                                    TextView subTermsText = rootView.findViewById(id2);
                                                                    if (subTermsText == null) {
                                                                        id = id2;
                                                                    } else {
                                                                        id2 = R.id.thirdBenefit;
                                                                        LinearLayout thirdBenefit = rootView.findViewById(id2);
                                                                        if (thirdBenefit == null) {
                                                                            id = id2;
                                                                        } else {
                                                                            id2 = R.id.topRel;
                                                                            RelativeLayout topRel = rootView.findViewById(id2);
                                                                            if (topRel == null) {
                                                                                id = id2;
                                                                            } else {
                                                                                id2 = R.id.weekMonthLin;
                                                                                LinearLayout weekMonthLin = rootView.findViewById(id2);
                                                                                if (weekMonthLin == null) {
                                                                                    id = id2;
                                                                                } else {
                                                                                    // From here the remaining lookups are the weekly and
                                                                                    // yearly plan views, checked in that order before
                                                                                    // the constructor can run.
                                                                                    id2 = R.id.weekPriceText;
                                                                                    TextView weekPriceText = rootView.findViewById(id2);
                                                                                    if (weekPriceText == null) {
                                                                                        id = id2;
                                                                                    } else {
                                                                                        id2 = R.id.weeklyLin;
                                                                                        LinearLayout weeklyLin = rootView.findViewById(id2);
                                                                                        if (weeklyLin == null) {
                                                                                            id = id2;
                                                                                        } else {
                                                                                            id2 = R.id.weeklyMainHead;
                                                                                            TextView weeklyMainHead = rootView.findViewById(id2);
                                                                                            if (weeklyMainHead == null) {
                                                                                                id = id2;
                                                                                            } else {
                                                                                                id2 = R.id.year1Lin;
                                                                                                LinearLayout year1Lin = rootView.findViewById(id2);
                                                                                                if (year1Lin == null) {
                                                                                                    id = id2;
                                                                                                } else {
                                                                                                    id2 = R.id.yearPriceText;
                                                                                                    TextView yearPriceText = rootView.findViewById(id2);
                                                                                                    if (yearPriceText == null) {
                                                                                                        id = id2;
                                                                                                    } else {
                                                                                                        // yearlyMainHead is the twenty-fifth and last
                                                                                                        // lookup, and its success branch is the only place
                                                                                                        // that returns.
                                                                                                        id2 = R.id.yearlyMainHead;
                                                                                                        TextView yearlyMainHead = rootView.findViewById(id2);
                                                                                                        // The test is inverted compared with the earlier
                                                                                                        // ones. Non-null leads straight to the return, while
                                                                                                        // null falls through to record the id below.
                                                                                                        if (yearlyMainHead != null) {
                                                                                                            // scrollView fills both the rootView and the
                                                                                                            // scrollView parameters, so one object backs both.
                                                                                                            return new PremiumBinding(
                                                                                                                    scrollView,
                                                                                                                    appNameText,
                                                                                                                    continueClick,
                                                                                                                    premiumRel,
                                                                                                                    manageSubsText,
                                                                                                                    month1Lin,
                                                                                                                    month1MainHead,
                                                                                                                    month3Lin,
                                                                                                                    month3MainHead,
                                                                                                                    monthPriceText,
                                                                                                                    premiumBack,
                                                                                                                    scrollView,
                                                                                                                    premiumText,
                                                                                                                    privacyPremium,
                                                                                                                    robotImage,
                                                                                                                    secBenefit,
                                                                                                                    subTermsDes,
                                                                                                                    subTermsText,
                                                                                                                    thirdBenefit,
                                                                                                                    topRel,
                                                                                                                    weekMonthLin,
                                                                                                                    weekPriceText,
                                                                                                                    weeklyLin,
                                                                                                                    weeklyMainHead,
                                                                                                                    year1Lin,
                                                                                                                    yearPriceText,
                                                                                                                    yearlyMainHead);
                                                                                                        }
                                                                                                        // Reached only when yearlyMainHead is missing; every
                                                                                                        // earlier failure assigns id in its own branch and
                                                                                                        // then drops out of the nesting to the throw.
                                                                                                        id = id2;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns a name in package:type/entry form, so a missing month1Lin gives
        // a message ending in ":id/month1Lin". If the id has no resource name, getResourceName
        // throws Resources.NotFoundException in place of this exception.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
