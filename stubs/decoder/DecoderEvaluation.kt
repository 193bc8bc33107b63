// Stand-in for the media player's renamed decoder reuse evaluation: a type only.
package decoder

class DecoderEvaluation
