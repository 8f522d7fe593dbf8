/*
 * Declares the contract for persisting one LogAcessos access-log record, with failures reported as
 * exceptions.
 */
package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.bedel.pojo.LogAcessos;
import gov.pr.celepar.framework.exception.ApplicationException;

public interface LogAcessosDAO {

	void salvar(LogAcessos logAcessos) throws ApplicationException, Exception;
}
