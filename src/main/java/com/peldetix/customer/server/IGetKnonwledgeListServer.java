/*
 * Declares getKnowledgeList, taking a string categoryId, a long doctorId, an int pageIndex and a
 * string keywords.
 */
package com.peldetix.customer.server;

public interface IGetKnonwledgeListServer {
    void getKnowledgeList(String categoryId, long doctorId, int pageIndex, String keywords);
}
