/*
 * Holds two access filters and converts them to and from the dotted command text exchanged with
 * the reader. Each filter has a memory bank, a start position, data, a mask, a match length and
 * match/no-match switches. A presence map records which of the fourteen fields have been given a
 * value, either by FromString finding the node or by a setter. ToString emits only those fields,
 * so a field left at its Java default is omitted rather than sent as zero. The constructor seeds
 * the map with false for every key.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Param_Accesscriteria {
    /**
     * Fields come in two parallel groups, filter1 and filter2, and every method treats both groups
     * the same way under their own names.
     */
    private byte[] filter1data;
    private boolean filter1domatch;
    private byte[] filter1mask;
    private ENUM_MEMORY_BANK filter1maskbank;
    private short filter1maskstartpos;
    private short filter1matchlength;
    private boolean filter1nomatch;
    private byte[] filter2data;
    private boolean filter2domatch;
    private byte[] filter2mask;
    private ENUM_MEMORY_BANK filter2maskbank;
    private short filter2maskstartpos;
    private short filter2matchlength;
    private boolean filter2nomatch;

    /**
     * Maps each field name to whether that field is present. ToString unboxes get(...) directly,
     * so a key missing from the map would throw NullPointerException; this is why the constructor
     * seeds all fourteen keys.
     */
    private Map<String, Boolean> _paramPresentDict;

    /**
     * Lower-cased to "accesscriteria" to form the first token of the ToString output.
     */
    public static final String commandName = "Accesscriteria";
    public Param_Accesscriteria()
    {
        _paramPresentDict = new HashMap<String, Boolean>();
        _paramPresentDict.put("filter1maskbank", false);
        _paramPresentDict.put("filter1maskstartpos", false);
        _paramPresentDict.put("filter1data", false);
        _paramPresentDict.put("filter1mask", false);
        _paramPresentDict.put("filter1matchlength", false);
        _paramPresentDict.put("filter1domatch", false);
        _paramPresentDict.put("filter1nomatch", false);
        _paramPresentDict.put("filter2maskbank", false);
        _paramPresentDict.put("filter2maskstartpos", false);
        _paramPresentDict.put("filter2data", false);
        _paramPresentDict.put("filter2mask", false);
        _paramPresentDict.put("filter2matchlength", false);
        _paramPresentDict.put("filter2domatch", false);
        _paramPresentDict.put("filter2nomatch", false);
    }


    /**
     * Splits the text into dot-separated nodes and looks up each field by name among them through
     * ZIOTCUtil. Presence only ever turns on here: an absent or blank value leaves both the
     * previous field value and its presence flag untouched. Calling FromString on an object that
     * already holds values therefore merges the new values in rather than replacing them.
     */
    public void FromString(String paramString)
    {
        // Text after the first comma is ignored; if there is no comma, the whole string is parsed.
        String[] paramSplit = paramString.split(",");

        String[] nodes = paramSplit[0].split("\\.");

        String valueString = null;

        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter1maskbank");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            filter1maskbank = ENUM_MEMORY_BANK.getEnum(valueString);
            _paramPresentDict.put("filter1maskbank", true);
        }

        // Start position and match length are parsed as short numbers through ZIOTCUtil.
        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter1maskstartpos");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            filter1maskstartpos = (short) ZIOTCUtil.ParseValueTypeFromString(valueString, "short", "");
            _paramPresentDict.put("filter1maskstartpos", true);
        }

        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter1data");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            // Data and mask are parsed from hex text into byte arrays.
            filter1data = (byte[]) ZIOTCUtil.ParseArrayFromString(valueString, "byteArray", "Hex");
            _paramPresentDict.put("filter1data", true);
        }

        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter1mask");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            filter1mask = (byte[]) ZIOTCUtil.ParseArrayFromString(valueString, "byteArray", "Hex");
            _paramPresentDict.put("filter1mask", true);
        }

        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter1matchlength");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            filter1matchlength = (short) ZIOTCUtil.ParseValueTypeFromString(valueString, "short", "");
            _paramPresentDict.put("filter1matchlength", true);
        }

        // The match switches carry no value. The node's presence alone sets the field true and
        // marks it present. Its absence sets the field false but leaves the presence flag as it
        // was.
        if(ZIOTCUtil.IsNodePresent(nodes, "filter1domatch"))
        {
            filter1domatch = true;
            _paramPresentDict.put("filter1domatch", true);
        }
        else
        {
            filter1domatch = false;
        }

        if(ZIOTCUtil.IsNodePresent(nodes, "filter1nomatch"))
        {
            filter1nomatch = true;
            _paramPresentDict.put("filter1nomatch", true);
        }
        else
        {
            filter1nomatch = false;
        }

        // The second filter is parsed exactly like the first, under the filter2 node names.
        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter2maskbank");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            filter2maskbank = ENUM_MEMORY_BANK.getEnum(valueString);
            _paramPresentDict.put("filter2maskbank", true);
        }

        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter2maskstartpos");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            filter2maskstartpos = (short) ZIOTCUtil.ParseValueTypeFromString(valueString, "short", "");
            _paramPresentDict.put("filter2maskstartpos", true);
        }

        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter2data");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            filter2data = (byte[]) ZIOTCUtil.ParseArrayFromString(valueString, "byteArray", "Hex");
            _paramPresentDict.put("filter2data", true);
        }

        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter2mask");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            filter2mask = (byte[]) ZIOTCUtil.ParseArrayFromString(valueString, "byteArray", "Hex");
            _paramPresentDict.put("filter2mask", true);
        }

        valueString = ZIOTCUtil.GetNodeValue(nodes, "filter2matchlength");
        if(!ZIOTCUtil.isNullOrBlank(valueString))
        {
            filter2matchlength = (short) ZIOTCUtil.ParseValueTypeFromString(valueString, "short", "");
            _paramPresentDict.put("filter2matchlength", true);
        }

        if(ZIOTCUtil.IsNodePresent(nodes, "filter2domatch"))
        {
            filter2domatch = true;
            _paramPresentDict.put("filter2domatch", true);
        }
        else
        {
            filter2domatch = false;
        }

        if(ZIOTCUtil.IsNodePresent(nodes, "filter2nomatch"))
        {
            filter2nomatch = true;
            _paramPresentDict.put("filter2nomatch", true);
        }
        else
        {
            filter2nomatch = false;
        }

    }

    /**
     * Output is the lower-cased command name followed by " .name value" for each present field, in
     * a fixed order with filter1 before filter2. For example, with only filter1maskstartpos set to
     * 32 and filter1domatch true, the result is "accesscriteria .filter1maskstartpos 32
     * .filter1domatch".
     */
    public String ToString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(commandName.toLowerCase(Locale.ENGLISH));

        // Each block tests the presence flag rather than the field value, so a present short of 0
        // is still written, as in " .filter1maskstartpos 0".
        if(_paramPresentDict.get("filter1maskbank"))
        {
            // The mask bank is written as its numeric code through getEnumValue, so a field marked
            // present must hold a non-null bank or this call throws.
            builder.append(" " ).append(".filter1maskbank".toLowerCase(Locale.ENGLISH)).append(" ");
            builder.append(filter1maskbank.getEnumValue());
        }

        if(_paramPresentDict.get("filter1maskstartpos"))
        {
            builder.append(" " ).append(".filter1maskstartpos".toLowerCase(Locale.ENGLISH)).append(" ");
            builder.append(filter1maskstartpos);
        }

        if(_paramPresentDict.get("filter1data"))
        {
            builder.append(" " ).append(".filter1data".toLowerCase(Locale.ENGLISH)).append(" ");
            // Byte arrays are written back out as hex text through ZIOTCUtil, the same encoding
            // FromString reads.
            builder.append(ZIOTCUtil.ConvertArrayToString(filter1data, "byteArray", "Hex"));
        }

        if(_paramPresentDict.get("filter1mask"))
        {
            builder.append(" " ).append(".filter1mask".toLowerCase(Locale.ENGLISH)).append(" ");
            builder.append(ZIOTCUtil.ConvertArrayToString(filter1mask, "byteArray", "Hex"));
        }

        if(_paramPresentDict.get("filter1matchlength"))
        {
            builder.append(" " ).append(".filter1matchlength".toLowerCase(Locale.ENGLISH)).append(" ");
            builder.append(filter1matchlength);
        }

        if(_paramPresentDict.get("filter1domatch"))
        {
            // Switches are written as bare nodes with no value, and only when true. A switch that
            // is present but false, for example after setfilter1domatch(false), produces nothing,
            // which FromString reads back as false.
            if (filter1domatch){
                builder.append(" " ).append(".filter1domatch".toLowerCase(Locale.ENGLISH));
            }
        }

        if(_paramPresentDict.get("filter1nomatch"))
        {
            if (filter1nomatch){
                builder.append(" " ).append(".filter1nomatch".toLowerCase(Locale.ENGLISH));
            }
        }

        // The filter2 fields follow in the same layout, after all filter1 fields.
        if(_paramPresentDict.get("filter2maskbank"))
        {
            builder.append(" " ).append(".filter2maskbank".toLowerCase(Locale.ENGLISH)).append(" ");
            builder.append(filter2maskbank.getEnumValue());
        }

        if(_paramPresentDict.get("filter2maskstartpos"))
        {
            builder.append(" " ).append(".filter2maskstartpos".toLowerCase(Locale.ENGLISH)).append(" ");
            builder.append(filter2maskstartpos);
        }

        if(_paramPresentDict.get("filter2data"))
        {
            builder.append(" " ).append(".filter2data".toLowerCase(Locale.ENGLISH)).append(" ");
            builder.append(ZIOTCUtil.ConvertArrayToString(filter2data, "byteArray", "Hex"));
        }

        if(_paramPresentDict.get("filter2mask"))
        {
            builder.append(" " ).append(".filter2mask".toLowerCase(Locale.ENGLISH)).append(" ");
            builder.append(ZIOTCUtil.ConvertArrayToString(filter2mask, "byteArray", "Hex"));
        }

        if(_paramPresentDict.get("filter2matchlength"))
        {
            builder.append(" " ).append(".filter2matchlength".toLowerCase(Locale.ENGLISH)).append(" ");
            builder.append(filter2matchlength);
        }

        if(_paramPresentDict.get("filter2domatch"))
        {
            if (filter2domatch){
                builder.append(" " ).append(".filter2domatch".toLowerCase(Locale.ENGLISH));
            }
        }

        if(_paramPresentDict.get("filter2nomatch"))
        {
            if (filter2nomatch){
                builder.append(" " ).append(".filter2nomatch".toLowerCase(Locale.ENGLISH));
            }
        }

        return builder.toString();
    }

    /**
     * Getters return fields as stored, without consulting the presence map: an unset array or bank
     * reads as null, an unset short as 0 and an unset switch as false.
     */
    public byte[] getfilter1data()
    {
        return filter1data;
    }

    public boolean getfilter1domatch()
    {
        return filter1domatch;
    }

    public byte[] getfilter1mask()
    {
        return filter1mask;
    }

    public ENUM_MEMORY_BANK getfilter1maskbank()
    {
        return filter1maskbank;
    }

    public short getfilter1maskstartpos()
    {
        return filter1maskstartpos;
    }

    public short getfilter1matchlength()
    {
        return filter1matchlength;
    }

    public boolean getfilter1nomatch()
    {
        return filter1nomatch;
    }

    public byte[] getfilter2data()
    {
        return filter2data;
    }

    public boolean getfilter2domatch()
    {
        return filter2domatch;
    }

    public byte[] getfilter2mask()
    {
        return filter2mask;
    }

    public ENUM_MEMORY_BANK getfilter2maskbank()
    {
        return filter2maskbank;
    }

    public short getfilter2maskstartpos()
    {
        return filter2maskstartpos;
    }

    public short getfilter2matchlength()
    {
        return filter2matchlength;
    }

    public boolean getfilter2nomatch()
    {
        return filter2nomatch;
    }

    /**
     * Each setter marks its field present before storing it, so ToString includes that field from
     * then on. No method clears a presence flag once it is set, and arrays are kept by reference,
     * not copied.
     */
    public void setfilter1data(byte[] filter1data)
    {
        _paramPresentDict.put("filter1data", true);
        this.filter1data = filter1data;
    }

    public void setfilter1domatch(boolean filter1domatch)
    {
        _paramPresentDict.put("filter1domatch", true);
        this.filter1domatch = filter1domatch;
    }

    public void setfilter1mask(byte[] filter1mask)
    {
        _paramPresentDict.put("filter1mask", true);
        this.filter1mask = filter1mask;
    }

    public void setfilter1maskbank(ENUM_MEMORY_BANK filter1maskbank)
    {
        _paramPresentDict.put("filter1maskbank", true);
        this.filter1maskbank = filter1maskbank;
    }

    public void setfilter1maskstartpos(short filter1maskstartpos)
    {
        _paramPresentDict.put("filter1maskstartpos", true);
        this.filter1maskstartpos = filter1maskstartpos;
    }

    public void setfilter1matchlength(short filter1matchlength)
    {
        _paramPresentDict.put("filter1matchlength", true);
        this.filter1matchlength = filter1matchlength;
    }

    public void setfilter1nomatch(boolean filter1nomatch)
    {
        _paramPresentDict.put("filter1nomatch", true);
        this.filter1nomatch = filter1nomatch;
    }

    public void setfilter2data(byte[] filter2data)
    {
        _paramPresentDict.put("filter2data", true);
        this.filter2data = filter2data;
    }

    public void setfilter2domatch(boolean filter2domatch)
    {
        _paramPresentDict.put("filter2domatch", true);
        this.filter2domatch = filter2domatch;
    }

    public void setfilter2mask(byte[] filter2mask)
    {
        _paramPresentDict.put("filter2mask", true);
        this.filter2mask = filter2mask;
    }

    public void setfilter2maskbank(ENUM_MEMORY_BANK filter2maskbank)
    {
        _paramPresentDict.put("filter2maskbank", true);
        this.filter2maskbank = filter2maskbank;
    }

    public void setfilter2maskstartpos(short filter2maskstartpos)
    {
        _paramPresentDict.put("filter2maskstartpos", true);
        this.filter2maskstartpos = filter2maskstartpos;
    }

    public void setfilter2matchlength(short filter2matchlength)
    {
        _paramPresentDict.put("filter2matchlength", true);
        this.filter2matchlength = filter2matchlength;
    }

    /**
     * Setting nomatch does not touch domatch; both switches may be present and true together, and
     * ToString then emits both nodes.
     */
    public void setfilter2nomatch(boolean filter2nomatch)
    {
        _paramPresentDict.put("filter2nomatch", true);
        this.filter2nomatch = filter2nomatch;
    }

}
