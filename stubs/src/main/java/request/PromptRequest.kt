// Stand-in for the OpenAI client library's completion request (the library is not served): the prompt and the
// number of answers wanted.
package request

class PromptRequest(val prompt: String, val count: Int)
