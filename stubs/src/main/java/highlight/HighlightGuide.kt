// Stand-in for the highlight-guide library (not served): the guide that the app builds step by step
// is guide.Builder; this is the name the step listener knows it by.
package highlight

typealias HighlightGuide = guide.Builder
