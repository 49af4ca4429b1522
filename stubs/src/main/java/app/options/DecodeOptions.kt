// Stand-in for Glide's decode options that TaskHolder (the animated-drawable decode) passes on; no served package has them under this name.
package app.options

class DecodeOptions
