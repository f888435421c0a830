// Stand-in for the SmartFox 2X client library's request marker interface.
package sfs2x.client.requests;

public interface IRequest {
}
