/*
 * Carries the single access password for a read-protect operation; the no-argument constructor
 * leaves it zero, the other takes it directly.
 */
package com.zebra.rfid.api3;

public class ReadProtectParams
{
    private long m_nAccessPassword;

    public ReadProtectParams(long accessPassword) {
        this.m_nAccessPassword = accessPassword;
    }

    public ReadProtectParams() { m_nAccessPassword = 0; }

    public long getAccessPassword() {
        return m_nAccessPassword;
    }

    public void setAccessPassword(long accessPassword) {
        this.m_nAccessPassword = accessPassword;
    }
}
