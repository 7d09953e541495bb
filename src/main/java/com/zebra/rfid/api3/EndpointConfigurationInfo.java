/*
 * Holds every setting of one endpoint configuration as a mutable bean. Each field has a plain
 * getter and setter that store or return the value with no validation, copying or cross-field
 * checks. Object-typed fields (enums, Strings, Integers) start as null and booleans start as
 * false, so a caller reads back exactly what was last assigned, or that default. No call order is
 * required, and nothing is synchronized, so an instance shared across threads needs outside
 * locking.
 */
package com.zebra.rfid.api3;

/**
 * Suppresses unused-member warnings for the whole class, so fields or accessors that no caller
 * reaches are not flagged.
 */
@SuppressWarnings("unused")
public class EndpointConfigurationInfo {
    /**
     * Null until setOperation is called; nothing ties it to the other fields, so any combination
     * of operation and settings can be stored.
     */
    private ENUM_EP_OPERATION operation;
	/**
	 * epname is a free-form String; no uniqueness or emptiness check happens here.
	 */
	private String epname;
	private ENUM_EP_TYPE type;
	private ENUM_EP_PROTOCOL_TYPE protocol;
	/**
	 * url is stored verbatim and never parsed here, so its format is not checked.
	 */
	private String url;
	/**
	 * port and the other Integer fields (keepalive, rcdelaymin, rcdelaymax, hbinterval) are boxed,
	 * so null can mark a value never set; unboxing a null one into int throws
	 * NullPointerException.
	 */
	private Integer port;
	private Integer keepalive;
	private String clientid;
	private String tenantid;
	/**
	 * Like the other en/ds boolean pairs below, these two are stored independently: both may be
	 * true or both false at once, and setting one never clears the other.
	 */
	private boolean encleanss;
	private boolean dscleanss;
	/**
	 * rcdelaymin and rcdelaymax are kept as given; no check relates them, so either can be stored
	 * whatever the other holds.
	 */
	private Integer rcdelaymin;
	private Integer rcdelaymax;
	private ENUM_HOST_VERIFY hostvfy;
	private String username;
	/**
	 * Held as a plain String; the getter returns this same reference.
	 */
	private String password;

	/**
	 * First of four groups with the same shape (an ENUM_EP_QOS, an en/ds boolean pair and a name),
	 * here suffixed sub; the pub1, pub2 and lw groups below repeat it field for field.
	 */
	private ENUM_EP_QOS qossub;
	private boolean enretsub;
	private boolean dsretsub;
	private String subname;

	/**
	 * Second group, suffixed pub1; its fields are independent of the pub2 group, so the two may
	 * hold equal names or QoS values.
	 */
	private ENUM_EP_QOS qospub1;
	private boolean enretpub1;
	private boolean dsretpub1;
	private String pub1name;

	private ENUM_EP_QOS qospub2;
	private boolean enretpub2;
	private boolean dsretpub2;
	private String pub2name;

	/**
	 * Last group, suffixed lw, with the same layout as the three above.
	 */
	private ENUM_EP_QOS qoslw;
	private boolean enretlw;
	private boolean dsretlw;
	private String lwname;

	/**
	 * Event switches come as en/ds pairs per event name; each flag has its own getter and setter
	 * and defaults to false, so an untouched pair leaves both false.
	 */
	private boolean entermstevt;
	private boolean dstermstevt;
	private boolean enfwupevt;
	private boolean dsfwupevt;

	private boolean enntwevt;
    private boolean dsntwevt;
    private boolean enexceptevt;
    private boolean dsexceptevt;
    private boolean enntpevt;
    private boolean dsntpevt;
    private boolean enpwrevt;
    private boolean dspwrevt;
    private boolean enbatstevt;
    private boolean dsbatstevt;
    private boolean entmpevt;
    private boolean dstmpevt;
    private boolean enfiledlevt;
    private boolean dsfiledlevt;
    private boolean enhrtbtevt;
    private boolean dshrtbtevt;
	/**
	 * hbinterval sits among the event pairs but is an Integer, not a flag; it is stored whatever
	 * the hrtbt pair holds, with no range check, so zero or negative values are kept.
	 */
	private Integer hbinterval;
	private boolean enhbbtstatevt;
    private boolean dshbbtstatevt;

	/**
	 * These four Strings are stored as given with no format or existence check, and each is null
	 * until its setter runs.
	 */
	private String keyalg;
	private String certname;
	private String keyname;
	private String cacertname;

	/**
	 * Single boolean defaulting to false; unlike the event flags it has no ds partner.
	 */
	private boolean noexec;

    public ENUM_EP_OPERATION getOperation() {
        return operation;
    }

    /**
     * Accepts null, which returns the operation to its initial unset state.
     */
    public void setOperation(ENUM_EP_OPERATION operation) {
        this.operation = operation;
    }

    public String getEpname() {
        return epname;
    }

    public void setEpname(String epname) {
        this.epname = epname;
    }

    public ENUM_EP_TYPE getType() {
        return type;
    }

    public void setType(ENUM_EP_TYPE type) {
        this.type = type;
    }

    public ENUM_EP_PROTOCOL_TYPE getProtocol() {
        return protocol;
    }

    public void setProtocol(ENUM_EP_PROTOCOL_TYPE protocol) {
        this.protocol = protocol;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getPort() {
        return port;
    }

    /**
     * Accepts null and any integer; no port range is enforced.
     */
    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getKeepalive() {
        return keepalive;
    }

    public void setKeepalive(Integer keepalive) {
        this.keepalive = keepalive;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }

    /**
     * Boolean accessors are named getX rather than isX, so callers and any reflection-based
     * mapping must use these names.
     */
    public boolean getEncleanss() {
        return encleanss;
    }

    public void setEncleanss(boolean encleanss) {
        this.encleanss = encleanss;
    }

    public boolean getDscleanss() {
        return dscleanss;
    }

    public void setDscleanss(boolean dscleanss) {
        this.dscleanss = dscleanss;
    }

    public Integer getRcdelaymin() {
        return rcdelaymin;
    }

    public void setRcdelaymin(Integer rcdelaymin) {
        this.rcdelaymin = rcdelaymin;
    }

    public Integer getRcdelaymax() {
        return rcdelaymax;
    }

    public void setRcdelaymax(Integer rcdelaymax) {
        this.rcdelaymax = rcdelaymax;
    }

    public ENUM_HOST_VERIFY getHostvfy() {
        return hostvfy;
    }

    public void setHostvfy(ENUM_HOST_VERIFY hostvfy) {
        this.hostvfy = hostvfy;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns the stored String reference itself, so the value stays readable through this getter
     * for as long as the object lives.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public ENUM_EP_QOS getQossub() {
        return qossub;
    }

    public void setQossub(ENUM_EP_QOS qossub) {
        this.qossub = qossub;
    }

    public boolean getEnretsub() {
        return enretsub;
    }

    public void setEnretsub(boolean enretsub) {
        this.enretsub = enretsub;
    }

    public boolean getDsretsub() {
        return dsretsub;
    }

    public void setDsretsub(boolean dsretsub) {
        this.dsretsub = dsretsub;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public ENUM_EP_QOS getQospub1() {
        return qospub1;
    }

    public void setQospub1(ENUM_EP_QOS qospub1) {
        this.qospub1 = qospub1;
    }

    public boolean getEnretpub1() {
        return enretpub1;
    }

    public void setEnretpub1(boolean enretpub1) {
        this.enretpub1 = enretpub1;
    }

    public boolean getDsretpub1() {
        return dsretpub1;
    }

    public void setDsretpub1(boolean dsretpub1) {
        this.dsretpub1 = dsretpub1;
    }

    public String getPub1name() {
        return pub1name;
    }

    public void setPub1name(String pub1name) {
        this.pub1name = pub1name;
    }

    public ENUM_EP_QOS getQospub2() {
        return qospub2;
    }

    public void setQospub2(ENUM_EP_QOS qospub2) {
        this.qospub2 = qospub2;
    }

    public boolean getEnretpub2() {
        return enretpub2;
    }

    public void setEnretpub2(boolean enretpub2) {
        this.enretpub2 = enretpub2;
    }

    public boolean getDsretpub2() {
        return dsretpub2;
    }

    public void setDsretpub2(boolean dsretpub2) {
        this.dsretpub2 = dsretpub2;
    }

    public String getPub2name() {
        return pub2name;
    }

    public void setPub2name(String pub2name) {
        this.pub2name = pub2name;
    }

    public ENUM_EP_QOS getQoslw() {
        return qoslw;
    }

    public void setQoslw(ENUM_EP_QOS qoslw) {
        this.qoslw = qoslw;
    }

    public boolean getEnretlw() {
        return enretlw;
    }

    public void setEnretlw(boolean enretlw) {
        this.enretlw = enretlw;
    }

    public boolean getDsretlw() {
        return dsretlw;
    }

    public void setDsretlw(boolean dsretlw) {
        this.dsretlw = dsretlw;
    }

    public String getLwname() {
        return lwname;
    }

    public void setLwname(String lwname) {
        this.lwname = lwname;
    }

    public boolean getEntermstevt() {
        return entermstevt;
    }

    public void setEntermstevt(boolean entermstevt) {
        this.entermstevt = entermstevt;
    }

    public boolean getDstermstevt() {
        return dstermstevt;
    }

    public void setDstermstevt(boolean dstermstevt) {
        this.dstermstevt = dstermstevt;
    }

    public boolean getEnfwupevt() {
        return enfwupevt;
    }

    public void setEnfwupevt(boolean enfwupevt) {
        this.enfwupevt = enfwupevt;
    }

    public boolean getDsfwupevt() {
        return dsfwupevt;
    }

    public void setDsfwupevt(boolean dsfwupevt) {
        this.dsfwupevt = dsfwupevt;
    }

    public boolean getEnntwevt() {
        return enntwevt;
    }

    public void setEnntwevt(boolean enntwevt) {
        this.enntwevt = enntwevt;
    }

    public boolean getDsntwevt() {
        return dsntwevt;
    }

    public void setDsntwevt(boolean dsntwevt) {
        this.dsntwevt = dsntwevt;
    }

    public boolean getEnexceptevt() {
        return enexceptevt;
    }

    public void setEnexceptevt(boolean enexceptevt) {
        this.enexceptevt = enexceptevt;
    }

    public boolean getDsexceptevt() {
        return dsexceptevt;
    }

    public void setDsexceptevt(boolean dsexceptevt) {
        this.dsexceptevt = dsexceptevt;
    }

    public boolean getEnntpevt() {
        return enntpevt;
    }

    public void setEnntpevt(boolean enntpevt) {
        this.enntpevt = enntpevt;
    }

    public boolean getDsntpevt() {
        return dsntpevt;
    }

    public void setDsntpevt(boolean dsntpevt) {
        this.dsntpevt = dsntpevt;
    }

    public boolean getEnpwrevt() {
        return enpwrevt;
    }

    public void setEnpwrevt(boolean enpwrevt) {
        this.enpwrevt = enpwrevt;
    }

    public boolean getDspwrevt() {
        return dspwrevt;
    }

    public void setDspwrevt(boolean dspwrevt) {
        this.dspwrevt = dspwrevt;
    }

    public boolean getEnbatstevt() {
        return enbatstevt;
    }

    public void setEnbatstevt(boolean enbatstevt) {
        this.enbatstevt = enbatstevt;
    }

    public boolean getDsbatstevt() {
        return dsbatstevt;
    }

    public void setDsbatstevt(boolean dsbatstevt) {
        this.dsbatstevt = dsbatstevt;
    }

    public boolean getEntmpevt() {
        return entmpevt;
    }

    public void setEntmpevt(boolean entmpevt) {
        this.entmpevt = entmpevt;
    }

    public boolean getDstmpevt() {
        return dstmpevt;
    }

    public void setDstmpevt(boolean dstmpevt) {
        this.dstmpevt = dstmpevt;
    }

    public boolean getEnfiledlevt() {
        return enfiledlevt;
    }

    public void setEnfiledlevt(boolean enfiledlevt) {
        this.enfiledlevt = enfiledlevt;
    }

    public boolean getDsfiledlevt() {
        return dsfiledlevt;
    }

    public void setDsfiledlevt(boolean dsfiledlevt) {
        this.dsfiledlevt = dsfiledlevt;
    }

    public boolean getEnhrtbtevt() {
        return enhrtbtevt;
    }

    public void setEnhrtbtevt(boolean enhrtbtevt) {
        this.enhrtbtevt = enhrtbtevt;
    }

    public boolean getDshrtbtevt() {
        return dshrtbtevt;
    }

    public void setDshrtbtevt(boolean dshrtbtevt) {
        this.dshrtbtevt = dshrtbtevt;
    }

    /**
     * Same null rule as the other Integer getters: the boxed value comes back as stored, including
     * null.
     */
    public Integer getHbinterval() {
        return hbinterval;
    }

    public void setHbinterval(Integer hbinterval) {
        this.hbinterval = hbinterval;
    }

    public boolean getEnhbbtstatevt() {
        return enhbbtstatevt;
    }

    /**
     * Like every en/ds setter, changing this flag leaves dshbbtstatevt untouched.
     */
    public void setEnhbbtstatevt(boolean enhbbtstatevt) {
        this.enhbbtstatevt = enhbbtstatevt;
    }

    public boolean getDshbbtstatevt() {
        return dshbbtstatevt;
    }

    public void setDshbbtstatevt(boolean dshbbtstatevt) {
        this.dshbbtstatevt = dshbbtstatevt;
    }

    public String getKeyalg() {
        return keyalg;
    }

    public void setKeyalg(String keyalg) {
        this.keyalg = keyalg;
    }

    public String getCertname() {
        return certname;
    }

    public void setCertname(String certname) {
        this.certname = certname;
    }

    public String getKeyname() {
        return keyname;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    public String getCacertname() {
        return cacertname;
    }

    public void setCacertname(String cacertname) {
        this.cacertname = cacertname;
    }

    public boolean getNoexec() {
        return noexec;
    }

    /**
     * Like every setter here, it overwrites the field with no check and returns void, so calls
     * cannot be chained.
     */
    public void setNoexec(boolean noexec) {
        this.noexec = noexec;
    }
}
