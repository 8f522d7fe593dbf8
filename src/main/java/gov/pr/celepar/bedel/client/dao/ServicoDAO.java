package gov.pr.celepar.bedel.client.dao;

import gov.pr.celepar.bedel.pojo.Servico;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.util.Collection;

public interface ServicoDAO {
    
	/**
	 * Finds the service matching server url, context and service name; the Hibernate
	 * implementation returns null when nothing matches.
	 */
	Servico obter(String url, String contexto, String nomeServico) throws ApplicationException, Exception;
	
	/**
	 * Lista os Serviços.
	 * @return Collection<Servico> serviços.
	 * @throws ApplicationException Lançada quando algum problema acontece.
	 * @throws Exception Lançada quando algum problema acontece.
	 */
	Collection<Servico> listar() throws ApplicationException, Exception;

	/**
	 * Lista os Serviços para a aplicação Consumidores.
	 * @return Collection<Servico> serviços.
	 * @throws ApplicationException Lançada quando algum problema acontece.
	 * @throws Exception Lançada quando algum problema acontece.
	 */
	Collection<Servico> listarParaConsumidores() throws ApplicationException, Exception;
}
