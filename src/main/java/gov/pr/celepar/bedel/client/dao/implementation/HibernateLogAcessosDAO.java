/*
 * Persists access-log entries through the client HibernateUtil session. salvar passes the entity
 * to saveOrUpdate, wraps any failure in ApplicationException, and closes the session in finally.
 */
package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.LogAcessosDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.bedel.pojo.LogAcessos;
import gov.pr.celepar.framework.exception.ApplicationException;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

public class HibernateLogAcessosDAO implements LogAcessosDAO {
	
	 private static Logger log = Logger.getLogger(LogAcessosDAO.class);

	@Override
	public void salvar(LogAcessos logAcessos) throws ApplicationException, Exception {
		try{
            Session session = HibernateUtil.currentSession();
            // saveOrUpdate inserts the entity when it is transient and updates it when it already
            // has an identifier.
            session.saveOrUpdate(logAcessos);

        }catch (HibernateException e) {
            throw new ApplicationException("mensagem.erro.servico.salvar", e);
        }catch (Exception e) {
            // Failures use the servico.salvar message key; non-Hibernate failures add the argument
            // 1.
            throw new ApplicationException("mensagem.erro.servico.salvar", e, 1);
        }finally {
            try {
                HibernateUtil.closeSession();
            } catch (Exception e) {
                log.error("Erro ao Fechar Conexao com o Hibernate: " , e);
            }
        }
	}

}
