/*
 * Maps layout ids to data-binding classes for the forty layouts listed here, in both directions.
 * getDataBinder turns an R.layout.* id into a small case number through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view's tag names the same layout, and only then constructs the
 * matching *BindingImpl around that view. getLayoutId runs the opposite way, from a tag string to
 * an R.layout.* id, through InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup.
 * Every table is filled by a static initializer when its class loads and is only read afterwards,
 * so the case constants, the switch and both layout tables must list the same layouts with the
 * same tag strings.
 */
package com.zaltelin.centralbank;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.databinding.ActivityForm15ServicesBindingImpl;
import com.zaltelin.centralbank.databinding.ActivityTransactionHistoryBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentAccountStatementBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentAepsTxnManagementBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentApply15GHBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentBlankBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentBookRequestBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentChequeBookActivationBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentChequeBookSelectionForActivationBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentChequeBookServiceBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentClosureMMDCRDFDBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentCustProfileBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentDigitalChannelEnableDisableBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentEmailOtpForNriBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentFeedbackBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentForm15TCBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentGreenPinBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentIMPSEnquiryBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentLoginBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentMMIDGenerationBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentNEFTEnquiryBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentOpenTermDepoBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentOpenTermDepositNomineeBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentPosPayStatusBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentPositivePayRequestBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentRecentTransBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentSaveFeedbackBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentSearchTransBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentStatusEnquiryBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentStopRevokeChequeBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentTrackComplaintDetailsBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentTxnHistoryDetailsBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentUserCreditScoreInfoBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentViewCreditScoreBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentViewCreditScoreContentBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentViewCreditScoreContentTncBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentViewLockerNominationDetailsBindingImpl;
import com.zaltelin.centralbank.databinding.FragmentViewNomineeDetailsBindingImpl;
import com.zaltelin.centralbank.databinding.ToolbarBindingImpl;
import com.zaltelin.centralbank.databinding.ToolbarCenterHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper; each public method overrides a library
 * method and is declared final, so subclasses cannot change these lookups. collectDependencies
 * hands back one further mapper alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers for the switch in getDataBinder run from 1 to 40 with no gaps and no zero.
   * SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean that a layout id
   * belongs to none of the layouts listed here.
   */
  private static final int LAYOUT_ACTIVITYFORM15SERVICES = 1;

  private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 2;

  private static final int LAYOUT_FRAGMENTACCOUNTSTATEMENT = 3;

  private static final int LAYOUT_FRAGMENTAEPSTXNMANAGEMENT = 4;

  private static final int LAYOUT_FRAGMENTAPPLY15GH = 5;

  private static final int LAYOUT_FRAGMENTBLANK = 6;

  private static final int LAYOUT_FRAGMENTBOOKREQUEST = 7;

  private static final int LAYOUT_FRAGMENTCHEQUEBOOKACTIVATION = 8;

  private static final int LAYOUT_FRAGMENTCHEQUEBOOKSELECTIONFORACTIVATION = 9;

  private static final int LAYOUT_FRAGMENTCHEQUEBOOKSERVICE = 10;

  private static final int LAYOUT_FRAGMENTCLOSUREMMDCRDFD = 11;

  private static final int LAYOUT_FRAGMENTCUSTPROFILE = 12;

  private static final int LAYOUT_FRAGMENTDIGITALCHANNELENABLEDISABLE = 13;

  private static final int LAYOUT_FRAGMENTEMAILOTPFORNRI = 14;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 15;

  private static final int LAYOUT_FRAGMENTFORM15TC = 16;

  private static final int LAYOUT_FRAGMENTGREENPIN = 17;

  private static final int LAYOUT_FRAGMENTIMPSENQUIRY = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTMMIDGENERATION = 20;

  private static final int LAYOUT_FRAGMENTNEFTENQUIRY = 21;

  private static final int LAYOUT_FRAGMENTOPENTERMDEPO = 22;

  private static final int LAYOUT_FRAGMENTOPENTERMDEPOSITNOMINEE = 23;

  private static final int LAYOUT_FRAGMENTPOSPAYSTATUS = 24;

  private static final int LAYOUT_FRAGMENTPOSITIVEPAYREQUEST = 25;

  private static final int LAYOUT_FRAGMENTRECENTTRANS = 26;

  private static final int LAYOUT_FRAGMENTSAVEFEEDBACK = 27;

  private static final int LAYOUT_FRAGMENTSEARCHTRANS = 28;

  private static final int LAYOUT_FRAGMENTSTATUSENQUIRY = 29;

  private static final int LAYOUT_FRAGMENTSTOPREVOKECHEQUE = 30;

  private static final int LAYOUT_FRAGMENTTRACKCOMPLAINTDETAILS = 31;

  private static final int LAYOUT_FRAGMENTTXNHISTORYDETAILS = 32;

  private static final int LAYOUT_FRAGMENTUSERCREDITSCOREINFO = 33;

  private static final int LAYOUT_FRAGMENTVIEWCREDITSCORE = 34;

  private static final int LAYOUT_FRAGMENTVIEWCREDITSCORECONTENT = 35;

  private static final int LAYOUT_FRAGMENTVIEWCREDITSCORECONTENTTNC = 36;

  private static final int LAYOUT_FRAGMENTVIEWLOCKERNOMINATIONDETAILS = 37;

  private static final int LAYOUT_FRAGMENTVIEWNOMINEEDETAILS = 38;

  /**
   * The two toolbar layouts take the last two numbers; a new layout would take 41, and the
   * capacity of 40 given to both lookup tables would then only be a starting size, since both grow
   * on demand.
   */
  private static final int LAYOUT_TOOLBAR = 39;

  private static final int LAYOUT_TOOLBARCENTERHEADER = 40;

  /**
   * Keyed by R.layout.* id and valued by the case numbers above. The ids need no particular order,
   * because SparseIntArray keeps its keys sorted and finds them by binary search. The initial
   * capacity of 40 matches the 40 entries put below, so filling it never grows the arrays. The
   * field is public and mutable, so a put from anywhere else changes which layouts getDataBinder
   * accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. For
    // example, R.layout.fragment_login is stored with value 19, so getDataBinder on that id
    // reaches the LAYOUT_FRAGMENTLOGIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form15_services, LAYOUT_ACTIVITYFORM15SERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_history, LAYOUT_ACTIVITYTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_statement, LAYOUT_FRAGMENTACCOUNTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aeps_txn_management, LAYOUT_FRAGMENTAEPSTXNMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply15_g_h, LAYOUT_FRAGMENTAPPLY15GH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_request, LAYOUT_FRAGMENTBOOKREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cheque_book_activation, LAYOUT_FRAGMENTCHEQUEBOOKACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cheque_book_selection_for_activation, LAYOUT_FRAGMENTCHEQUEBOOKSELECTIONFORACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cheque_book_service, LAYOUT_FRAGMENTCHEQUEBOOKSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_closure_m_m_d_c__r_d__f_d, LAYOUT_FRAGMENTCLOSUREMMDCRDFD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cust_profile, LAYOUT_FRAGMENTCUSTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digital_channel_enable_disable, LAYOUT_FRAGMENTDIGITALCHANNELENABLEDISABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_otp_for_nri, LAYOUT_FRAGMENTEMAILOTPFORNRI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form15_t_c, LAYOUT_FRAGMENTFORM15TC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_green_pin, LAYOUT_FRAGMENTGREENPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_i_m_p_s_enquiry, LAYOUT_FRAGMENTIMPSENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_m_m_i_d_generation, LAYOUT_FRAGMENTMMIDGENERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_n_e_f_t_enquiry, LAYOUT_FRAGMENTNEFTENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_term_depo, LAYOUT_FRAGMENTOPENTERMDEPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_term_deposit_nominee, LAYOUT_FRAGMENTOPENTERMDEPOSITNOMINEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pos_pay_status, LAYOUT_FRAGMENTPOSPAYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_positive_pay_request, LAYOUT_FRAGMENTPOSITIVEPAYREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_trans, LAYOUT_FRAGMENTRECENTTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_feedback, LAYOUT_FRAGMENTSAVEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_trans, LAYOUT_FRAGMENTSEARCHTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status_enquiry, LAYOUT_FRAGMENTSTATUSENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stop_revoke_cheque, LAYOUT_FRAGMENTSTOPREVOKECHEQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_complaint_details, LAYOUT_FRAGMENTTRACKCOMPLAINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_txn_history_details, LAYOUT_FRAGMENTTXNHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_credit_score_info, LAYOUT_FRAGMENTUSERCREDITSCOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_credit_score, LAYOUT_FRAGMENTVIEWCREDITSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_credit_score_content, LAYOUT_FRAGMENTVIEWCREDITSCORECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_credit_score_content_tnc, LAYOUT_FRAGMENTVIEWCREDITSCORECONTENTTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_locker_nomination_details, LAYOUT_FRAGMENTVIEWLOCKERNOMINATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_nominee_details, LAYOUT_FRAGMENTVIEWNOMINEEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    // Each of the 40 layouts appears once in this block; a layout left out would make
    // getDataBinder return null for it even though its case and tag check exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_center_header, LAYOUT_TOOLBARCENTERHEADER);
  }

  /**
   * Builds the binding for a single inflated root view. Control passes three gates in order: the
   * layout id must be in INTERNAL_LAYOUT_ID_LOOKUP, the view must carry a tag, and that tag must
   * equal the one string its case expects. Passing all three constructs a new binding object on
   * every call; nothing is cached here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the R.layout.* id into a case number; an id not in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the layouts listed here go further. Any other id falls straight through to return null
    // without touching the view, so the view is only dereferenced for known layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, and it is the only thing checked to
      // confirm that the view was inflated from that same layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against any case. It therefore
      // fails with a RuntimeException rather than a null result that would look like an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with "layout/<name>_0" and construct the
      // binding, or throw an IllegalArgumentException that quotes the received tag. A case number
      // outside 1 to 40 cannot come from the table, but if one did, no case would run and null
      // would be returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORM15SERVICES: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast; a non-String tag simply fails the match and throws below. Worked example:
          // R.layout.activity_form15_services maps to 1, and only the tag
          // "layout/activity_form15_services_0" gets an ActivityForm15ServicesBindingImpl.
          if ("layout/activity_form15_services_0".equals(tag)) {
            return new ActivityForm15ServicesBindingImpl(view, component);
          }
          // Thrown rather than returned, so a view inflated from a different layout under a known
          // id fails at once, with its actual tag in the message.
          throw new IllegalArgumentException("The tag for activity_form15_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
          if ("layout/activity_transaction_history_0".equals(tag)) {
            return new ActivityTransactionHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSTATEMENT: {
          if ("layout/fragment_account_statement_0".equals(tag)) {
            return new FragmentAccountStatementBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_account_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAEPSTXNMANAGEMENT: {
          if ("layout/fragment_aeps_txn_management_0".equals(tag)) {
            return new FragmentAepsTxnManagementBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_aeps_txn_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLY15GH: {
          if ("layout/fragment_apply15_g_h_0".equals(tag)) {
            return new FragmentApply15GHBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_apply15_g_h is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLANK: {
          if ("layout/fragment_blank_0".equals(tag)) {
            return new FragmentBlankBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKREQUEST: {
          if ("layout/fragment_book_request_0".equals(tag)) {
            return new FragmentBookRequestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEQUEBOOKACTIVATION: {
          if ("layout/fragment_cheque_book_activation_0".equals(tag)) {
            return new FragmentChequeBookActivationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cheque_book_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEQUEBOOKSELECTIONFORACTIVATION: {
          if ("layout/fragment_cheque_book_selection_for_activation_0".equals(tag)) {
            return new FragmentChequeBookSelectionForActivationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cheque_book_selection_for_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEQUEBOOKSERVICE: {
          if ("layout/fragment_cheque_book_service_0".equals(tag)) {
            return new FragmentChequeBookServiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cheque_book_service is invalid. Received: " + tag);
        }
        // The tag repeats the layout name character for character, including its doubled
        // underscores; a tag such as "layout/fragment_closure_m_m_d_c_r_d_f_d_0" with single
        // underscores would be rejected.
        case  LAYOUT_FRAGMENTCLOSUREMMDCRDFD: {
          if ("layout/fragment_closure_m_m_d_c__r_d__f_d_0".equals(tag)) {
            return new FragmentClosureMMDCRDFDBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_closure_m_m_d_c__r_d__f_d is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTPROFILE: {
          if ("layout/fragment_cust_profile_0".equals(tag)) {
            return new FragmentCustProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cust_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIGITALCHANNELENABLEDISABLE: {
          if ("layout/fragment_digital_channel_enable_disable_0".equals(tag)) {
            return new FragmentDigitalChannelEnableDisableBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_digital_channel_enable_disable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILOTPFORNRI: {
          if ("layout/fragment_email_otp_for_nri_0".equals(tag)) {
            return new FragmentEmailOtpForNriBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_email_otp_for_nri is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM15TC: {
          if ("layout/fragment_form15_t_c_0".equals(tag)) {
            return new FragmentForm15TCBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_form15_t_c is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGREENPIN: {
          if ("layout/fragment_green_pin_0".equals(tag)) {
            return new FragmentGreenPinBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_green_pin is invalid. Received: " + tag);
        }
        // The suffix "_0" is part of the required string. The same name with any other suffix,
        // such as "layout/fragment_i_m_p_s_enquiry_1", fails equals and throws.
        case  LAYOUT_FRAGMENTIMPSENQUIRY: {
          if ("layout/fragment_i_m_p_s_enquiry_0".equals(tag)) {
            return new FragmentIMPSEnquiryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_i_m_p_s_enquiry is invalid. Received: " + tag);
        }
        // For instance, with layoutId R.layout.fragment_login the table gives 19 and this case
        // runs. A root tagged "layout/fragment_login_0" then becomes a FragmentLoginBindingImpl
        // that wraps that view with the given component.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMMIDGENERATION: {
          if ("layout/fragment_m_m_i_d_generation_0".equals(tag)) {
            return new FragmentMMIDGenerationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_m_m_i_d_generation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEFTENQUIRY: {
          if ("layout/fragment_n_e_f_t_enquiry_0".equals(tag)) {
            return new FragmentNEFTEnquiryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_n_e_f_t_enquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENTERMDEPO: {
          if ("layout/fragment_open_term_depo_0".equals(tag)) {
            return new FragmentOpenTermDepoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_open_term_depo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENTERMDEPOSITNOMINEE: {
          if ("layout/fragment_open_term_deposit_nominee_0".equals(tag)) {
            return new FragmentOpenTermDepositNomineeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_open_term_deposit_nominee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSPAYSTATUS: {
          if ("layout/fragment_pos_pay_status_0".equals(tag)) {
            return new FragmentPosPayStatusBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_pos_pay_status is invalid. Received: " + tag);
        }
        // The positive-pay request and pos-pay status layouts have separate case numbers, 25 and
        // 24, and different tags, so a root from one cannot be bound as the other.
        case  LAYOUT_FRAGMENTPOSITIVEPAYREQUEST: {
          if ("layout/fragment_positive_pay_request_0".equals(tag)) {
            return new FragmentPositivePayRequestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_positive_pay_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTTRANS: {
          if ("layout/fragment_recent_trans_0".equals(tag)) {
            return new FragmentRecentTransBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEFEEDBACK: {
          if ("layout/fragment_save_feedback_0".equals(tag)) {
            return new FragmentSaveFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_save_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTRANS: {
          if ("layout/fragment_search_trans_0".equals(tag)) {
            return new FragmentSearchTransBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_search_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATUSENQUIRY: {
          if ("layout/fragment_status_enquiry_0".equals(tag)) {
            return new FragmentStatusEnquiryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_status_enquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOPREVOKECHEQUE: {
          if ("layout/fragment_stop_revoke_cheque_0".equals(tag)) {
            return new FragmentStopRevokeChequeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_revoke_cheque is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKCOMPLAINTDETAILS: {
          if ("layout/fragment_track_complaint_details_0".equals(tag)) {
            return new FragmentTrackComplaintDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_track_complaint_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTXNHISTORYDETAILS: {
          if ("layout/fragment_txn_history_details_0".equals(tag)) {
            return new FragmentTxnHistoryDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_txn_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCREDITSCOREINFO: {
          if ("layout/fragment_user_credit_score_info_0".equals(tag)) {
            return new FragmentUserCreditScoreInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_user_credit_score_info is invalid. Received: " + tag);
        }
        // Three layouts here share the prefix fragment_view_credit_score, but equals compares
        // whole strings, so each case accepts only its own full tag.
        case  LAYOUT_FRAGMENTVIEWCREDITSCORE: {
          if ("layout/fragment_view_credit_score_0".equals(tag)) {
            return new FragmentViewCreditScoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_view_credit_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWCREDITSCORECONTENT: {
          if ("layout/fragment_view_credit_score_content_0".equals(tag)) {
            return new FragmentViewCreditScoreContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_view_credit_score_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWCREDITSCORECONTENTTNC: {
          if ("layout/fragment_view_credit_score_content_tnc_0".equals(tag)) {
            return new FragmentViewCreditScoreContentTncBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_view_credit_score_content_tnc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWLOCKERNOMINATIONDETAILS: {
          if ("layout/fragment_view_locker_nomination_details_0".equals(tag)) {
            return new FragmentViewLockerNominationDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_view_locker_nomination_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWNOMINEEDETAILS: {
          if ("layout/fragment_view_nominee_details_0".equals(tag)) {
            return new FragmentViewNomineeDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_view_nominee_details is invalid. Received: " + tag);
        }
        // "layout/toolbar_0" is matched whole, so a root tagged "layout/toolbar_center_header_0"
        // does not pass here; that tag belongs to case 40 below.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCENTERHEADER: {
          if ("layout/toolbar_center_header_0".equals(tag)) {
            return new ToolbarCenterHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbar_center_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP, and null is the answer for such
    // a layout. A known layout with a bad or missing tag has already thrown before this point.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It validates the same way, up to the
   * tag of views[0], but every path that does not throw ends in null, because no layout has a case
   * in this overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; unknown ids skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts, and also for known ones once their tag check passes.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout.* id, where 0 means no match.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The keys are the exact tag strings checked in getDataBinder; for example,
    // "layout/fragment_login_0" gives R.layout.fragment_login. A string with another suffix or
    // different case is simply absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives a null Integer, and unboxing it would throw NullPointerException, so the
    // null is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name for a BR id in InnerBrLookup. The table has one entry, so 0 gives "_all" and
   * every other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // No default is substituted, so callers get null for unknown ids, unlike getLayoutId, which
    // maps misses to 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call. The list holds a new instance of
   * DataBinderMapperImpl from androidx.databinding.library.baseAdapters, which shares this class's
   * simple name but is a different class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the simple name DataBinderMapperImpl here would
    // refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Abstract and static only so that it can hold a table: it cannot be instantiated, and its
   * static block runs the first time sKeys is read, which is the first convertBrIdToString call.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, named "_all", is the only entry; no other BR ids are registered in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout-id table for getLayoutId and, like InnerBrLookup, loads it on the
   * first read of sKeys. Its 40 keys are exactly the tag strings required by the switch in
   * getDataBinder. Adding or renaming a layout therefore means changing the case constant,
   * INTERNAL_LAYOUT_ID_LOOKUP, the switch case and this table together.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 40 up to 64 buckets, with a resize threshold of 48 at
     * the default 0.75 load factor, so the 40 puts below fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is "layout/", the layout name and "_0", paired with that layout's R.layout.* id.
      // A duplicate key would overwrite the earlier entry without warning, leaving the earlier
      // layout unreachable from getLayoutId.
      sKeys.put("layout/activity_form15_services_0", R.layout.activity_form15_services);
      sKeys.put("layout/activity_transaction_history_0", R.layout.activity_transaction_history);
      sKeys.put("layout/fragment_account_statement_0", R.layout.fragment_account_statement);
      sKeys.put("layout/fragment_aeps_txn_management_0", R.layout.fragment_aeps_txn_management);
      sKeys.put("layout/fragment_apply15_g_h_0", R.layout.fragment_apply15_g_h);
      sKeys.put("layout/fragment_blank_0", R.layout.fragment_blank);
      sKeys.put("layout/fragment_book_request_0", R.layout.fragment_book_request);
      sKeys.put("layout/fragment_cheque_book_activation_0", R.layout.fragment_cheque_book_activation);
      sKeys.put("layout/fragment_cheque_book_selection_for_activation_0", R.layout.fragment_cheque_book_selection_for_activation);
      sKeys.put("layout/fragment_cheque_book_service_0", R.layout.fragment_cheque_book_service);
      sKeys.put("layout/fragment_closure_m_m_d_c__r_d__f_d_0", R.layout.fragment_closure_m_m_d_c__r_d__f_d);
      sKeys.put("layout/fragment_cust_profile_0", R.layout.fragment_cust_profile);
      sKeys.put("layout/fragment_digital_channel_enable_disable_0", R.layout.fragment_digital_channel_enable_disable);
      sKeys.put("layout/fragment_email_otp_for_nri_0", R.layout.fragment_email_otp_for_nri);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_form15_t_c_0", R.layout.fragment_form15_t_c);
      sKeys.put("layout/fragment_green_pin_0", R.layout.fragment_green_pin);
      sKeys.put("layout/fragment_i_m_p_s_enquiry_0", R.layout.fragment_i_m_p_s_enquiry);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_m_m_i_d_generation_0", R.layout.fragment_m_m_i_d_generation);
      sKeys.put("layout/fragment_n_e_f_t_enquiry_0", R.layout.fragment_n_e_f_t_enquiry);
      sKeys.put("layout/fragment_open_term_depo_0", R.layout.fragment_open_term_depo);
      sKeys.put("layout/fragment_open_term_deposit_nominee_0", R.layout.fragment_open_term_deposit_nominee);
      sKeys.put("layout/fragment_pos_pay_status_0", R.layout.fragment_pos_pay_status);
      sKeys.put("layout/fragment_positive_pay_request_0", R.layout.fragment_positive_pay_request);
      sKeys.put("layout/fragment_recent_trans_0", R.layout.fragment_recent_trans);
      sKeys.put("layout/fragment_save_feedback_0", R.layout.fragment_save_feedback);
      sKeys.put("layout/fragment_search_trans_0", R.layout.fragment_search_trans);
      sKeys.put("layout/fragment_status_enquiry_0", R.layout.fragment_status_enquiry);
      sKeys.put("layout/fragment_stop_revoke_cheque_0", R.layout.fragment_stop_revoke_cheque);
      sKeys.put("layout/fragment_track_complaint_details_0", R.layout.fragment_track_complaint_details);
      sKeys.put("layout/fragment_txn_history_details_0", R.layout.fragment_txn_history_details);
      sKeys.put("layout/fragment_user_credit_score_info_0", R.layout.fragment_user_credit_score_info);
      sKeys.put("layout/fragment_view_credit_score_0", R.layout.fragment_view_credit_score);
      sKeys.put("layout/fragment_view_credit_score_content_0", R.layout.fragment_view_credit_score_content);
      sKeys.put("layout/fragment_view_credit_score_content_tnc_0", R.layout.fragment_view_credit_score_content_tnc);
      sKeys.put("layout/fragment_view_locker_nomination_details_0", R.layout.fragment_view_locker_nomination_details);
      sKeys.put("layout/fragment_view_nominee_details_0", R.layout.fragment_view_nominee_details);
      // The two toolbar tags differ only after "toolbar", and since HashMap matches whole keys,
      // each resolves to its own id.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_center_header_0", R.layout.toolbar_center_header);
    }
  }
}
