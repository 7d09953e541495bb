/*
 * Holds the access password, QT control data and persist flag for a QT write access operation, all
 * zero or false until set; the control data is public and the persist flag package-visible, so
 * both can change without their setters.
 */
package com.zebra.rfid.api3;

public class QTWriteAccessParams
{
    private long m_nAccessPassword;
    public short m_QTControlData;
    boolean m_bQTPersist;

    public QTWriteAccessParams() {
        m_nAccessPassword = 0;
        m_bQTPersist = false;
        m_QTControlData = 0;
    }

    public long getAccessPassword() {
        return m_nAccessPassword;
    }

    public void setAccessPassword(long m_nAccessPassword) {
        this.m_nAccessPassword = m_nAccessPassword;
    }

    public boolean isQTPersist() {
        return m_bQTPersist;
    }

    public void setQTPersist(boolean m_bQTPersist) {
        this.m_bQTPersist = m_bQTPersist;
    }

    public short getQTControlData() {
        return m_QTControlData;
    }

    public void setQTControlData(short m_QTControlData) {
        this.m_QTControlData = m_QTControlData;
    }
}
