package com.zebra.rfid.api3;

import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends commands to the reader and waits for their replies. A command is one text line in the
 * node form that Param_Accesscriteria.ToString writes ("getantennaconfig .antenna 1"). The reader
 * answers "ok command .name value ..." or "error command .result RFIDResults .reason text".
 */
public class NGEApi {
    private static final long REPLY_TIMEOUT_MS = 5000;

    private final OutputStream out;
    private final BlockingQueue<String> replies = new LinkedBlockingQueue<>();

    NGEApi(OutputStream out) {
        this.out = out;
    }

    /** Called by the link's reading thread with each reply line. */
    void onReply(String line) {
        replies.add(line);
    }

    /**
     * Sends one command and returns the nodes of its reply. A failing reply throws through
     * ProcessErrorCode with the result the reader gave.
     */
    synchronized String[] execute(String command) throws InvalidUsageException, OperationFailureException {
        replies.clear();
        String reply = null;
        try {
            out.write((command + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            reply = replies.poll(REPLY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (IOException e) {
            ProcessErrorCode.ThrowException(0, "Cannot send " + command + ": " + e.getMessage(),
                    RFIDResults.RFID_COMM_SEND_ERROR, false);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (reply == null) {
            ProcessErrorCode.ThrowException(0, "No reply to " + command, RFIDResults.RFID_API_COMMAND_TIMEOUT, false);
        }
        String[] nodes = reply.split("\\.");
        if (reply.startsWith("error")) {
            ProcessErrorCode.ThrowException(0, ZIOTCUtil.GetNodeValue(nodes, "reason"),
                    RFIDResults.valueOf(ZIOTCUtil.GetNodeValue(nodes, "result")), false);
        }
        return nodes;
    }

    /** Reads the regulatory region from the reader's NVM parameter (0x0400). */
    public void NGE_getNVMParam(short param, com.zebra.rfid.api3.common.RegulatorRegion region)
            throws InvalidUsageException, OperationFailureException {
        region.regionCode = ZIOTCUtil.GetNodeValue(execute("getnvmparam .param " + param), "value");
    }
}
