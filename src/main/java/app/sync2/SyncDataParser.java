/*
 * Reassembles a sync payload split across the connector's packets and feeds its records to a
 * builder. Bytes are copied one at a time into a buffer until it holds either an 8-byte session
 * header or one builder-sized record, wherever packet boundaries fall. Each header opens a session
 * with a count, start time and interval. Each following record is stamped with start plus index
 * times interval. After the announced count, the parser expects a header again, and the builder's
 * build result is returned.
 */
package app.sync2;

import app.handler.TaggedHandler;
import app.log.Logger;
import app.record.SyncDataBuilder;
import app.time.DateCodec;
import app.transfer.Connector;

import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public abstract class SyncDataParser
{
    // The stream alternates between an 8-byte header and the number of fixed-size records it announces
    public static List parseSyncData(Connector connector, SyncDataBuilder builder)
    {
        List chunks = connector.packets;
        int chunkCount = chunks.size();
        // With no packets, null is returned without calling the builder. A list holding only null
        // or empty packets still returns build().
        if (chunkCount <= 0) return null;

        int builderCapacity = builder.getRecordSize();
        // The one buffer holds both headers and records, so it is sized for the larger of the two.
        int bufferSize = Math.max(8, builderCapacity);
        byte[] buffer = new byte[bufferSize];

        int writePos = 0;
        boolean parsingHeader = true;
        int fixedRecordSize = 8;
        int longRecordSize = builderCapacity;
        SyncRecord session = null;

        Iterator iter = chunks.iterator();
        while (iter.hasNext())
        {
            byte[] chunk = (byte[]) iter.next();
            if (chunk == null || chunk.length == 0) continue;

            int chunkLen = chunk.length;
            for (int i = 0; i < chunkLen; i++)
            {
                buffer[writePos] = chunk[i];
                writePos++;

                // For example, with 12-byte records, a session of 2 consumes 8 + 12 + 12 = 32
                // bytes before the next header.
                int targetSize = parsingHeader ? fixedRecordSize : longRecordSize;
                if (writePos != targetSize) continue;

                if (parsingHeader)
                {
                    int rawRecordType = connector.dataType;
                    session = parseHeader(rawRecordType, buffer);
                    // A zero count opens no session. It is logged, and parsing stays in header
                    // mode, so the next 8 bytes are read as another header.
                    if (session.count != 0)
                    {
                        builder.startSession(session);
                        parsingHeader = false;
                        fixedRecordSize = builderCapacity;
                        longRecordSize = fixedRecordSize;
                    }
                    else
                    {
                        Logger.INSTANCE.tag("Fc#SyncDataParser");
                        TaggedHandler.logFatal(rawRecordType);
                    }
                }
                else
                {
                    // For example, start 1000000, interval 60000 and index 2 give 1120000.
                    long timestamp = session.startTime + session.index * session.interval;
                    builder.addRecord(timestamp, buffer);
                    session.index++;
                    if (session.index == session.count)
                    {
                        parsingHeader = true;
                        fixedRecordSize = 8;
                        longRecordSize = builderCapacity;
                    }
                }

                // Reset after each complete unit, so leftover bytes of a partial unit at the end
                // of the stream are never parsed.
                writePos = 0;
            }
        }

        return builder.build();
    }

    public static SyncRecord parseHeader(int rawRecordType, byte[] buffer)
    {
        SyncRecord session = new SyncRecord();
        // Bytes 0-1 hold the big-endian count, so 0x01 0x2C gives 300. The start time is decoded
        // from byte 2 onward by DateCodec.
        session.count = ((buffer[0] & 0xFF) << 8) | (buffer[1] & 0xFF);
        session.startTime = DateCodec.readTimestamp(buffer, 2, new GregorianCalendar());

        // Bytes 6-7 hold the big-endian interval. For every type except 7 and 16 it is multiplied
        // by 60000, so a raw 5 becomes 300000.
        long intervalCode = ((buffer[6] & 0xFF) << 8) | (buffer[7] & 0xFF);
        if (rawRecordType != 7 && rawRecordType != 16)
            intervalCode *= 60000;
        session.interval = intervalCode;

        session.index = 0;

        Logger.INSTANCE.tag("Fc#SyncDataParser");
        TaggedHandler.logInfo(rawRecordType, session.startTime, session.interval);
        return session;
    }
}
