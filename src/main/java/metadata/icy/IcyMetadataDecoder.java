/*
 * Turns one ICY metadata frame into a Metadata holding an IcyInfo. The bytes are decoded as UTF-8,
 * then as Latin-1 if that fails; the text is scanned for key='value'; pairs, and StreamTitle and
 * StreamUrl values become the title and url next to a copy of the raw bytes.
 */
package metadata.icy;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes ICY stream information.
 */
public final class IcyMetadataDecoder extends SimpleMetadataDecoder {

  /**
   * Lazy groups stop each key at the first =' and each value at the first ';, and DOTALL lets
   * values span line breaks; "StreamTitle='A';StreamUrl='B';" yields two matches.
   */
  public static final Pattern METADATA_PATTERN =
      Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

  public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
  
  public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

  @Override
  public final Metadata decode(MetadataInputBuffer frame, ByteBuffer inputBuffer) {
    String text;
    try {
      text = utf8Decoder.decode(inputBuffer).toString();
    } catch (CharacterCodingException utf8Exception) {
      text = null;
    } finally {
      utf8Decoder.reset();
      // Decoding consumes the buffer, so it is rewound to let the next decode and the byte copy
      // below start from position zero.
      inputBuffer.rewind();
    }
    // Fall back to Latin-1 when the data is not valid UTF-8.
    if (text == null) {
      try {
        text = latin1Decoder.decode(inputBuffer).toString();
      } catch (CharacterCodingException latin1Exception) {
        text = null;
      } finally {
        latin1Decoder.reset();
        inputBuffer.rewind();
      }
    }
    // The raw copy is taken whichever decoder succeeded, and also when neither did.
    byte[] data = new byte[inputBuffer.limit()];
    inputBuffer.get(data);
    if (text == null) {
      return new Metadata(new IcyInfo(data, null /* title */, null /* url */));
    }
    Matcher matcher = METADATA_PATTERN.matcher(text);
    String title = null;
    String url = null;
    int index = 0;
    while (matcher.find(index)) {
      String name = matcher.group(1);
      String value = matcher.group(2);
      if (name != null) {
        // Keys match case-insensitively; unknown keys are skipped and a repeated key keeps its
        // last value.
        switch (com.google.common.base.Ascii.toLowerCase(name)) {
          case "streamurl":
            url = value;
            break;
          case "streamtitle":
            title = value;
            break;
          default:
            break;
        }
      }
      // find(index) restarts the search at the end of the previous match, so pairs are read in
      // order without overlap.
      index = matcher.end();
    }
    return new Metadata(new IcyInfo(data, title, url));
  }

}
