/*
 * Pairs a kill password with a recommission operation code for a recommission access operation,
 * with a getter and setter for each.
 */
package com.zebra.rfid.api3;

public class RecommisionAccessParams
{
    private long m_nKillPassword;
    private RECOMMISSION_OPERATION_CODE m_eOpCode;

    public RecommisionAccessParams(long killPassword, RECOMMISSION_OPERATION_CODE opCode) {
        this.m_nKillPassword = killPassword;
        this.m_eOpCode = opCode;
    }

    /**
     * Defaults to disabling the password with a zero kill password, so an instance built without
     * arguments never returns null from getOpCode.
     */
    public RecommisionAccessParams() {
        m_eOpCode = RECOMMISSION_OPERATION_CODE.RECOMMISSION_DISABLE_PASSWORD;
        m_nKillPassword = 0;
    }

    public long getKillPassword() {
        return m_nKillPassword;
    }

    public void setKillPassword(long killPassword) {
        this.m_nKillPassword = killPassword;
    }

    public RECOMMISSION_OPERATION_CODE getOpCode() {
        return m_eOpCode;
    }

    public void setOpCode(RECOMMISSION_OPERATION_CODE opCode) {
        this.m_eOpCode = opCode;
    }
}
