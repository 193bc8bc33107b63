// Stand-in for the media player's decoder reuse evaluation: a type only.
package decoder

class DecoderEvaluation
