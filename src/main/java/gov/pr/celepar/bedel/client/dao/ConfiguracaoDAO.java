package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.bedel.client.pojo.Configuracao;
import gov.pr.celepar.framework.exception.ApplicationException;

/**
 * DAO do objeto Configuracao.
 */
public interface ConfiguracaoDAO {

    /**
     * Obtém o POJO de Configuração.
     * @return POJO Configuracao
     * @throws ApplicationException Lançada quando algum problema acontece.
     * @throws Exception Lançada quando algum problema acontece.
     */
    Configuracao obter() throws ApplicationException, Exception;

}
