/*
 * Exposes SIM, line and network details to B4A code by reading from two sources: an Android
 * TelephonyManager taken from the application context, and a TelephonyInfo_2 object that supplies
 * the dual-SIM values. Initialize fills both fields, so it has to run before any other method;
 * otherwise those methods dereference a null field. Most methods return the underlying value
 * unchanged. The line-number getters trim a leading '+' and a leading '1', and the four state
 * getters turn integer codes into constant names.
 */
package simcard;

import TelephonyInfo.TelephonyInfo_2;

import android.content.Context;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

@BA.ShortName("SimCard")
@BA.Version(1.0f)
@BA.Author("Demo Maker")
public class SimCard {
    /**
     * Fetches the telephony service from the application-wide context but passes the caller's own
     * context to TelephonyInfo_2.getInstance.
     */
    public void Initialize(anywheresoftware.b4a.BA ba){
        telephonyManager = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyInfo = TelephonyInfo_2.getInstance(ba.context);
    }

    private TelephonyManager telephonyManager;
    private TelephonyInfo_2 telephonyInfo;

    public boolean IsDualSIM()
    {
        return telephonyInfo.isDualSIM();
    }

    public String Imei2()
    {
        return telephonyInfo.getImeiSIM2();
    }

    public String GetSimSerialNumber1(){
        return telephonyInfo.getSerialSIM1();
    }

    public String GetSimSerialNumber2(){
        return telephonyInfo.getSerialSIM2();
    }

    /**
     * Normalises the first line's number in two steps: a leading '+' is dropped, then a leading
     * '1' is dropped only when more than ten characters remain. Example: "+15551234567" becomes
     * "15551234567" (11 characters) and then "5551234567", while "1555123456" (10 characters)
     * keeps its '1'. A null number is returned as null.
     */
    public String GetLine1Number(){
        String strCurrentPhone = telephonyInfo.getNumberline1();

        if (strCurrentPhone != null && !strCurrentPhone.isEmpty() && strCurrentPhone.charAt(0) == '+')
        {
            strCurrentPhone = strCurrentPhone.substring(1);
        }

        // No empty check is needed here, because a length above ten guarantees that charAt(0)
        // exists.
        if (strCurrentPhone != null && strCurrentPhone.length() > 10 && strCurrentPhone.charAt(0) == '1')
        {
            strCurrentPhone = strCurrentPhone.substring(1);
        }

        return strCurrentPhone;
    }

    /**
     * Same two-step normalisation as GetLine1Number, applied to the second line's number.
     */
    public String GetLine2Number(){
        String strCurrentPhone = telephonyInfo.getNumberline2();

        if (strCurrentPhone != null && !strCurrentPhone.isEmpty() && strCurrentPhone.charAt(0) == '+')
        {
            strCurrentPhone = strCurrentPhone.substring(1);
        }

        if (strCurrentPhone != null && strCurrentPhone.length() > 10 && strCurrentPhone.charAt(0) == '1')
        {
            strCurrentPhone = strCurrentPhone.substring(1);
        }

        return strCurrentPhone;
    }

    /**
     * Reads the IMEI from the TelephonyManager directly, whereas Imei2 goes through
     * TelephonyInfo_2.
     */
    public String Imei(){
        return telephonyManager.getDeviceId();
    }

    public String GetMmsURL(){
        return telephonyManager.getMmsUAProfUrl();
    }

    public String GetMmsAgent(){
        return telephonyManager.getMmsUserAgent();
    }

    public String GetNetworkCountryIso(){
        return telephonyManager.getNetworkCountryIso();
    }

    public String GetNetworkOperator(){
        return telephonyManager.getNetworkOperator();
    }

    public String GetNetworkOperatorName(){
        return telephonyManager.getNetworkOperatorName();
    }

    public String GetSimCountryIso(){
        return telephonyManager.getSimCountryIso();
    }

    public String GetSimOperator(){
        return telephonyManager.getSimOperator();
    }

    public String GetSimOperatorName(){
        return telephonyManager.getSimOperatorName();
    }

    public String GetSubscriberId(){
        return telephonyManager.getSubscriberId();
    }

    public String GetVoiceMailAlphaTag(){
        return telephonyManager.getVoiceMailAlphaTag();
    }

    public String GetVoiceMailNumber(){
        return telephonyManager.getVoiceMailNumber();
    }

    public boolean HasIccCard(){
        return telephonyManager.hasIccCard();
    }

    public boolean IsNetworkRoaming(){
        return telephonyManager.isNetworkRoaming();
    }

    /**
     * Maps the integer data state to the matching constant name. Any value outside the four listed
     * cases leaves the result as the empty string rather than null.
     */
    public String GetDataState() {
        int i = telephonyManager.getDataState();
        String s = "";
        switch(i){
            case TelephonyManager.DATA_DISCONNECTED: s = "DATA_DISCONNECTED"; break;
            case TelephonyManager.DATA_CONNECTING:   s = "DATA_CONNECTING";   break;
            case TelephonyManager.DATA_CONNECTED:    s = "DATA_CONNECTED";    break;
            case TelephonyManager.DATA_SUSPENDED:    s = "DATA_SUSPENDED";    break;
        }

        return s;
    }

    /**
     * Same mapping pattern for data activity, covering five constants, with the empty string for
     * anything else.
     */
    public String GetDataActivity() {
        int i = telephonyManager.getDataActivity();
        String s = "";
        switch(i){
            case TelephonyManager.DATA_ACTIVITY_NONE:    s = "DATA_ACTIVITY_NONE";    break;
            case TelephonyManager.DATA_ACTIVITY_IN:      s = "DATA_ACTIVITY_IN";      break;
            case TelephonyManager.DATA_ACTIVITY_OUT:     s = "DATA_ACTIVITY_OUT";     break;
            case TelephonyManager.DATA_ACTIVITY_INOUT:   s = "DATA_ACTIVITY_INOUT";   break;
            case TelephonyManager.DATA_ACTIVITY_DORMANT: s = "DATA_ACTIVITY_DORMANT"; break;
        }

        return s;
    }

    /**
     * Phone types other than the four listed come back as an empty string.
     */
    public String GetPhoneType() {
        int i = telephonyManager.getPhoneType();
        String s = "";
        switch(i){
            case TelephonyManager.PHONE_TYPE_NONE: s = "PHONE_TYPE_NONE"; break;
            case TelephonyManager.PHONE_TYPE_GSM:  s = "PHONE_TYPE_GSM";  break;
            case TelephonyManager.PHONE_TYPE_CDMA: s = "PHONE_TYPE_CDMA"; break;
            case TelephonyManager.PHONE_TYPE_SIP:  s = "PHONE_TYPE_SIP";  break;
        }

        return s;
    }

    /**
     * Six SIM states are named; any other code returns the empty string, so callers should treat
     * "" as unrecognised.
     */
    public String GetSimState() {
        int i = telephonyManager.getSimState();
        String s = "";
        switch(i){
            case TelephonyManager.SIM_STATE_UNKNOWN:        s = "SIM_STATE_UNKNOWN";        break;
            case TelephonyManager.SIM_STATE_ABSENT:         s = "SIM_STATE_ABSENT";         break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:   s = "SIM_STATE_PIN_REQUIRED";   break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:   s = "SIM_STATE_PUK_REQUIRED";   break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED: s = "SIM_STATE_NETWORK_LOCKED"; break;
            case TelephonyManager.SIM_STATE_READY:          s = "SIM_STATE_READY";          break;
        }

        return s;
    }
}
